/*
 * Pastes plain clipboard text into the nine line rows (indices 1 to 9) of RichTextDialog. The text
 * is split at newlines into owner.lineBackup. Visible non-empty rows are packed to the front with
 * their colour and strike flags, every visible row is reset and hidden, and the pasted lines fill
 * the empty slots after the kept ones. The rows are then redrawn from the new arrays and saveText
 * stores the result. Any exception is printed, and the paste stops wherever it failed.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

class PasteClickListener implements View.OnClickListener {
  final RichTextDialog owner;

  PasteClickListener(RichTextDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    ClipboardManager clipManager = (ClipboardManager) owner.context2.getSystemService(Context.CLIPBOARD_SERVICE);
    // Both a primary clip and a text/plain MIME type are required; clips whose description lacks
    // text/plain are refused with a toast.
    if (!(clipManager.hasPrimaryClip() && clipManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
      // 클립보드가 비었거나 텍스트가 아니면 아래의 메시지를 토스트 형태로 표시합니다.
      Toast msgInfo = Toast.makeText(owner.context2, "붙여넣기 대상이 없습니다 ! ", Toast.LENGTH_SHORT);
      msgInfo.show();
      int delayThreeFour = 800;
      // ToastCancelRunnable cuts the toast off after 800 ms.
      new Handler(Looper.getMainLooper()).postDelayed(new ToastCancelRunnable(this, msgInfo), delayThreeFour);
      return;
    }
    try {
      // 붙여 넣기 할 텍스트 데이터를 클립보드 메니져로 부터 가져옵니다.
      ClipData.Item forPaste;
      // Only the first clip item is read; if its getText returns null, toString throws and the
      // catch block ends the paste.
      forPaste = clipManager.getPrimaryClip().getItemAt(0);
      String extraText = forPaste.getText().toString();
      // 최대 9개의 라인까지 텍스트를 라인별로 쪼개어, 라인별 문자열 배열에 저장합니다.
      String sourceString = extraText;
      int backupCount, foundPos;
      // Fills lineBackup[1..9] and counts stored lines in backupCount. For example, "a\nb\n"
      // stores "a" and then "b"; the third pass finds no newline in the empty remainder, stores
      // nothing and breaks, giving backupCount 2.
      for (backupCount = 0, foundPos = 1; foundPos < 10; foundPos++) {
        int crAt = sourceString.indexOf("\n");
        // 문자열내에서 \n 이 없으면 중단합니다.
        if (crAt == -1) {
          // A final piece without a newline is kept only if it is not blank, so text ending in a
          // newline adds no empty line.
          if (sourceString.trim().length() > 0) {
            // 문자열 마지막이 공백이 아닌경우만, 추출하는 라인(배열 원소)로 사용합니다.
            owner.lineBackup[foundPos] = sourceString;
            backupCount++;
          }
          break;
        }
        // On the ninth pass the remainder is stored whole, newlines included. For example, with
        // eleven lines, slots 1 to 8 get one line each and slot 9 gets "i\nj\nk".
        if (foundPos == 9) {
          // 9번째 라인에서는 남은 문자열 전체가 마지막 라인이 됩니다.
          owner.lineBackup[foundPos] = sourceString;
        } else {
          // 추출된 라인(문자열 배열)을 따로 백업합니다.
          owner.lineBackup[foundPos] = sourceString.substring(0, crAt);
          // 잔여 문자열부터 \n 다시 확인합니다.
          sourceString = sourceString.substring(crAt + 1);
        }
        backupCount++;
      }
      // 존재하는 라인들의 키와 내용을 백업 문자열 배열에 놓습니다.
      String[] tmpLines = {"", "", "", "", "", "", "", "", "", ""};
      int[] tmpColors = new int[10];
      int[] tmpStrikes = new int[10];
      owner.richText = "";
      // 전체 선택 체크박스를 해제합니다.
      owner.checkAll.setChecked(false);
      int keptCount = 0;
      for (foundPos = 1; foundPos < 10; foundPos++) {
        // Only rows that have text and are visible are kept, packed in order by keptCount. For
        // example, kept rows 2 and 5 become slots 1 and 2, with their colour and strike values.
        if (!owner.lineTexts[foundPos].equals("") && (owner.lineLayouts[foundPos].getVisibility() == View.VISIBLE)) {
          keptCount++;
          tmpLines[keptCount] = owner.lineTexts[foundPos];
          tmpColors[keptCount] = owner.colorIndexes[foundPos];
          tmpStrikes[keptCount] = owner.strikeFlags[foundPos];
          // 기존 라인들을 줄바꿈으로 이어 붙입니다.
          if (owner.richText.equals("")) {
            owner.richText = tmpLines[keptCount];
          } else {
            owner.richText = owner.richText + "\n" + tmpLines[keptCount];
          }
        }
        if (owner.lineChecks[foundPos].isChecked()) {
          // 이 라인(인덱스 foundPos)의 배경색상은 기본색상으로 지정합니다.
          owner.colorIndexes[foundPos] = 0;
          // 이 라인(인덱스 foundPos)의 취소선은 그리지 않습니다.
          owner.strikeFlags[foundPos] = 0;
        }
        // Setting colorIndex to 0 before loadColor gives the default text and background colours;
        // resetting the paint flags to anti-alias alone removes any strike-through.
        if (owner.lineLayouts[foundPos].getVisibility() == View.VISIBLE) {
          // 보이는 편집 라인은 초기화하고 체크 해제후 감춥니다.
          owner.colorIndex = 0;
          owner.loadColor();
          owner.lineEdits[foundPos].setTextColor(owner.textColor);
          owner.lineEdits[foundPos].setBackgroundColor(owner.backgroundColor);
          owner.lineEdits[foundPos].setPaintFlags(Paint.ANTI_ALIAS_FLAG);
          owner.lineChecks[foundPos].setChecked(false);
          owner.lineLayouts[foundPos].setVisibility(View.GONE);
        }
      }
      // 추가할 라인들을 처리합니다.
      for (foundPos = 1; foundPos < backupCount + 1; foundPos++) {
        if (tmpLines[1].equals("")) {
          tmpLines[1] = owner.lineBackup[foundPos];
        } else {
          if (tmpLines[2].equals("")) {
            tmpLines[2] = owner.lineBackup[foundPos];
          } else {
            if (tmpLines[3].equals("")) {
              tmpLines[3] = owner.lineBackup[foundPos];
            } else {
              if (tmpLines[4].equals("")) {
                tmpLines[4] = owner.lineBackup[foundPos];
              } else {
                if (tmpLines[5].equals("")) {
                  tmpLines[5] = owner.lineBackup[foundPos];
                } else {
                  if (tmpLines[6].equals("")) {
                    tmpLines[6] = owner.lineBackup[foundPos];
                  } else {
                    if (tmpLines[7].equals("")) {
                      tmpLines[7] = owner.lineBackup[foundPos];
                    } else {
                      if (tmpLines[8].equals("")) {
                        tmpLines[8] = owner.lineBackup[foundPos];
                      } else {
                        tmpLines[9] = tmpLines[9].equals("") ? owner.lineBackup[foundPos] : tmpLines[9] + "\n" + owner.lineBackup[foundPos];
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // The whole pasted text is added to richText unsplit, with a newline separator unless
      // richText already ends in one.
      if (owner.richText.length() > 0) {
        sourceString = owner.richText.substring(owner.richText.length() - 1);
        if (sourceString.equals("\n")) {
          owner.richText = owner.richText + extraText;
        } else {
          owner.richText = owner.richText + "\n" + extraText;
        }
      } else {
        owner.richText = extraText;
      }
      // lineTexts now refers to tmpLines itself, whose order matches the packed slots.
      owner.lineTexts = tmpLines;
      for (foundPos = 1; foundPos < 10; foundPos++) {
        if (!tmpLines[foundPos].equals("")) {
          owner.lineLayouts[foundPos].setVisibility(View.VISIBLE);
          owner.lineEdits[foundPos].setText(tmpLines[foundPos]);
          // Colour is applied only to slots with a non-zero index; the others keep whatever
          // colours their row already has.
          if (tmpColors[foundPos] > 0) {
            owner.colorIndex = tmpColors[foundPos];
            owner.loadColor();
            owner.lineEdits[foundPos].setTextColor(owner.textColor);
            owner.lineEdits[foundPos].setBackgroundColor(owner.backgroundColor);
          }
          if (tmpStrikes[foundPos] > 0) {
            // 취소선의 경우, 이 라인(인덱스 foundPos)의 취소선을 그립니다.
            owner.lineEdits[foundPos].setPaintFlags(owner.lineEdits[foundPos].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
          }
        }
      }
      // The colour and strike arrays are swapped in whole, indexed by the new slot positions,
      // before saveText runs.
      owner.colorIndexes = tmpColors;
      owner.strikeFlags = tmpStrikes;
      // 붙여넣기 한 텍스트를 저장합니다.
      owner.saveText();
      // 저장 요청 상태를 초기화합니다.
      owner.saveRequested = 0;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
