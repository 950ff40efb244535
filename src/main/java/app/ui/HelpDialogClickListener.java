/*
 * Click handler that builds and shows an AlertDialog with fixed help text listing data file names,
 * using FileDeleteDialog's context11 and a single positive button.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class HelpDialogClickListener implements View.OnClickListener {
    final FileDeleteDialog owner;

    HelpDialogClickListener(FileDeleteDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder helpDialog = new AlertDialog.Builder(this.owner.context11);
        String helpMsg = "\n● 대상파일 안내\n\ndayset.syn : 기념일, 반복일정 관련\n\nfontcolor.syn : 글 색상 서식관련\n\nmonthPlan.syn : 월간계획 관련\n\nphoto.syn : 사진 관련\n\nschperiod.syn : 연속일정 관련\n\nmytodo.syn : 메모장 15개\n\nym2021_12.syn : 2021년 12월 일정 예\n\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n업무용 파일명은 맨앞에\n\n영문 대문자 Z가 붙음\n\n예 : Zym2021_12.syn\n";
        helpDialog.setMessage(helpMsg);
        // The positive button gets an EmptyDialogClickListener3 built with this handler.
        helpDialog.setPositiveButton("확 인", new EmptyDialogClickListener3(this));
        AlertDialog dialogObj = helpDialog.create();
        dialogObj.show();
        // The message TextView is looked up only after the dialog is shown. setTextSize(15.0F)
        // uses scaled sp units, and show is called again afterwards.
        TextView tvMsg = (TextView) dialogObj.findViewById(android.R.id.message);
        tvMsg.setTextSize(15.0F);
        dialogObj.show();
    }
}
