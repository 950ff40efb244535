/*
 * Turns gestures on the schedule grids into actions on the shared ScheduleMain: taps and double
 * taps select a day, open the editor or change mode, a show-press opens the edit dialog, and
 * flings move the period or swap views. The mode in main.cellHeight (113, 114 or 115) picks which
 * grid (calendarGrid, weekGrid or monthGrid) is hit-tested with pointToPosition, and the resulting
 * position indexes main.eventList. State is shared only through fields of main: busy gates flings,
 * showPressHandled makes onSingleTapUp skip the tap that ends a handled press, and the swipe
 * fields are filled in before updateMonthState runs.
 */
package com.welvotec.scheduler;

import app.model.ScheduleItem;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

// [해설] 보기 화면 그리드뷰에서 탭/더블탭/누름/스와이프 제스처를 처리하는 리스너
class ScheduleGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Fling thresholds: the finger must travel more than 120 pixels along the dominant axis, and
     * that axis's velocity magnitude must exceed 200 pixels per second.
     */
    private final int minSwipeDistance = 120;
    private final int minSwipeVelocity = 200;
    final ScheduleMain main;

    ScheduleGestureListener(ScheduleMain activity) {
        this.main = activity;
    }

    // [해설] 더블탭한 칸의 일정 편집을 연다
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Maps the touch to a cell of the grid chosen by main.cellHeight; pointToPosition gives a
        // negative position when no cell is hit, and that ends the gesture with false.
        int index;

        if (main.cellHeight == 113) {
            index = main.calendarGrid.pointToPosition((int) event.getX(), (int) event.getY());
            if (index < 0) {
                return false;
            }
        } else if (main.cellHeight == 114) {
            index = main.weekGrid.pointToPosition((int) event.getX(), (int) event.getY());

            if (index < 0) {
                return false;
            }
            // Week position 5 is split by getSwipeZone. Any zone other than 5 takes the adapter's
            // selected date and, only if its day is above 0, saves the mode in editType, dismisses
            // a showing banner and changes to mode 116 without opening the editor; zone 5 falls
            // through to openEventEditor(5) below.
            if (index == 5) {
                int zone = main.getSwipeZone(event.getX(), event.getY());

                if (zone != 5) {
                    main.datePicker = main.weekAdapter.getSelectedDate();

                    if (main.datePicker.getDay() > 0) {
                        main.editType = main.cellHeight;

                        if (main.bannerAdView != null && main.bannerAdView.isShowing()) {
                            main.bannerAdView.dismiss();
                        }

                        main.changeMode(116);
                    }
                    return false;
                }
            } else {
                // Every other week position opens the editor directly.
                main.openEventEditor(index);
                return false;
            }
        } else if (main.cellHeight == 115) {
            index = main.monthGrid.pointToPosition((int) event.getX(), (int) event.getY());
            if (index < 0) {
                return false;
            }
            // In monthGrid, a double tap on an empty cell does nothing.
            if (((ScheduleItem) main.eventList.get(index)).isEmptyDay()) {
                return false;
            }
        } else {
            // Double taps in any other mode do nothing.
            return false;
        }

        // Reached for mode 113, for mode 115 on a non-empty day, and for week position 5 in zone
        // 5; every path returns false.
        main.openEventEditor(index);
        return false;
    }

    /**
     * Returning true claims the down event, so a caller that forwards the detector's result keeps
     * receiving the rest of the gesture and the later callbacks can fire.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // An exception anywhere in the handling is printed, and the method then ends with false.
        try {
            // Flings act only while the static landscapeMode is 0. The larger velocity magnitude
            // picks the axis, and a tie goes to vertical: velocityX 300 with velocityY -500 is
            // vertical, and with the start point more than 120 pixels below the end point it
            // counts as an upward fling.
            if (ScheduleMain.landscapeMode == 0 && Math.abs(velocityX) > Math.abs(velocityY)) {
                // [해설] 오른쪽으로 밀기: 기간 이동 방향 -1
                if (e2.getX() - e1.getX() > minSwipeDistance && Math.abs(velocityX) > minSwipeVelocity) {
                    // busy blocks overlapping moves. It is set before updateMonthState runs, and a
                    // fling that arrives while it is already true does nothing except clear it, so
                    // the fling after that one is handled again.
                    if (!main.busy) {
                        main.busy = true;
                        // A right swipe stores direction -1 in defaultViewType and swipeDirection and
                        // the current mode in pendingAction, all before updateMonthState() runs.
                        ScheduleMain.defaultViewType = -1;
                        main.widgetFlag = 0;
                        main.pendingAction = main.cellHeight;
                        main.swipeDirection = -1;
                        main.updateMonthState();
                        return false;
                    }
                    main.busy = false;
                    return false;

                    // [해설] 왼쪽으로 밀기: 기간 이동 방향 +1
                } else if (e1.getX() - e2.getX() > minSwipeDistance && Math.abs(velocityX) > minSwipeVelocity) {
                    if (!main.busy) {
                        main.busy = true;
                        ScheduleMain.defaultViewType = 1;
                        main.widgetFlag = 0;
                        main.pendingAction = main.cellHeight;
                        main.swipeDirection = 1;
                        main.updateMonthState();
                        return false;
                    }
                    main.busy = false;
                    return false;
                }

            } else if (ScheduleMain.landscapeMode == 0 && Math.abs(velocityX) <= Math.abs(velocityY)) {
                // [해설] 위로 밀기: 광고 표시 시점 확인, 안내 표시 후 보기 전환 또는 기간 이동(+1)
                if (e1.getY() - e2.getY() > minSwipeDistance && Math.abs(velocityY) > minSwipeVelocity) {
                    if (!main.busy) {
                        long idleTime;

                        // The ad check is skipped when paidRegistered is 8. It runs only while
                        // adEnabled is 1, adSuppressed is 0 and eventCountN is not 4.
                        if (main.paidRegistered != 8) {
                            if (main.adEnabled == 1 && main.adSuppressed == 0 && ScheduleMain.eventCountN != 4) {
                                // Idle time in whole minutes, by integer division: 185,000 ms
                                // since lastActiveTime gives 3.
                                idleTime = System.currentTimeMillis() - main.lastActiveTime;
                                idleTime /= 60 * 1000;

                                // An adTime2 of 0 is treated as 60 and written back. With that
                                // value, a swipe after 59 idle minutes shows nothing and a swipe
                                // after 60 reaches the ad step.
                                if (main.adTime2 == 0) {
                                    main.adTime2 = 60;
                                }
                                if (Math.abs(idleTime) >= main.adTime2) {
                                    // With no interstitial loaded yet, the swipe only starts a
                                    // load; otherwise the interval is copied into
                                    // adIntervalMinutesAlt and showAdIfDue decides.
                                    if (main.interstitialAd == null) {
                                        main.loadInterstitialAd();

                                    } else {
                                        main.adIntervalMinutesAlt = main.adTime2;
                                        main.showAdIfDue();
                                    }
                                }
                            }
                        }
                        // [해설] guideOn 이 4가 아니면 월뷰/주뷰 교대 표시 안내
                        if (main.guideOn != 4) {
                            // The message and button views are looked up only after show(), once
                            // the dialog's content exists, and both are set to 18 sp.
                            AlertDialog.Builder builder = new AlertDialog.Builder(main.context);
                            builder.setMessage("\n● 알아두세요 !\n\n상하 스크롤시\n상세한 일정을 보기위해\n월뷰, 주뷰를 교대로 표시하려면\n\n화면하단 - 설정에 있는\n월뷰, 주뷰 교대로 표시를 선택하세요.\n");
                            builder.setPositiveButton("다시 안보기는     [ 여 기 ]   클릭",
                                    new GuideDismissListener(this));

                            AlertDialog dialog = builder.create();
                            dialog.show();

                            TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
                            messageText.setTextSize(18);

                            Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
                            positiveButton.setTextSize(18);
                        }

                        // When eventCountN is 0 or 4, a vertical fling moves the period forward by
                        // setting the same fields a left swipe sets, instead of swapping views.
                        // This happens even when the guide dialog was just shown over it.
                        if (ScheduleMain.eventCountN == 0 || ScheduleMain.eventCountN == 4) {
                            main.busy = true;
                            ScheduleMain.defaultViewType = 1;
                            main.widgetFlag = 0;
                            main.pendingAction = main.cellHeight;
                            main.swipeDirection = 1;
                            main.updateMonthState();
                            return false;
                        }

                        // Otherwise modes 113 and 114 swap with each other, applyButtonColors
                        // restyles the tabs, and the newly active tab gets orange text; busy is
                        // left untouched on this path.
                        if (main.cellHeight == 113) {
                            main.changeMode(114);
                            main.applyButtonColors();
                            main.tabWeekButton.setTextColor(Color.rgb(204, 102, 0));
                            return false;

                        } else if (main.cellHeight == 114) {
                            main.changeMode(113);
                            main.applyButtonColors();
                            main.tabDayButton.setTextColor(Color.rgb(204, 102, 0));
                            return false;

                        } else {
                            main.busy = true;
                            ScheduleMain.defaultViewType = 1;
                            main.widgetFlag = 0;
                            main.pendingAction = main.cellHeight;
                            main.swipeDirection = 1;
                            main.updateMonthState();
                            return false;
                        }
                    }
                    main.busy = false;
                    return false;

                    // [해설] 아래로 밀기: 광고 표시 시점 확인, 안내 표시 후 보기 전환 또는 기간 이동(-1)
                } else if (e2.getY() - e1.getY() > minSwipeDistance && Math.abs(velocityY) > minSwipeVelocity) {
                    // The downward fling mirrors the upward branch step for step, including the ad
                    // check, the guide dialog and the 113/114 swap, but every period move uses
                    // direction -1.
                    if (!main.busy) {
                        long idleTime;
                        if (main.paidRegistered != 8) {
                            if (main.adEnabled == 1 && main.adSuppressed == 0 && ScheduleMain.eventCountN != 4) {
                                idleTime = System.currentTimeMillis() - main.lastActiveTime;
                                idleTime /= 60 * 1000;

                                if (main.adTime2 == 0) {
                                    main.adTime2 = 60;
                                }
                                if (Math.abs(idleTime) >= main.adTime2) {
                                    if (main.interstitialAd == null) {
                                        main.loadInterstitialAd();
                                    } else {
                                        main.adIntervalMinutesAlt = main.adTime2;
                                        main.showAdIfDue();
                                    }
                                }
                            }
                        }
                        // [해설] guideOn 이 4가 아니면 월뷰/주뷰 교대 표시 안내
                        if (main.guideOn != 4) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(main.context);
                            builder.setMessage("\n● 알아두세요 !\n\n상하 스크롤시\n상세한 일정을 보기위해\n월뷰, 주뷰를 교대로 표시하려면\n\n화면하단 - 설정에 있는\n월뷰, 주뷰 교대로 표시를 선택하세요.\n");
                            builder.setPositiveButton("다시 안보기는     [ 여 기 ]   클릭",
                                    new GuideDismissDialogListener(this));

                            AlertDialog dialog = builder.create();
                            dialog.show();

                            TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
                            messageText.setTextSize(18);
                            Button positiveButton = (Button) dialog.findViewById(android.R.id.button1);
                            positiveButton.setTextSize(18);
                        }

                        if (ScheduleMain.eventCountN == 0 || ScheduleMain.eventCountN == 4) {
                            main.busy = true;
                            ScheduleMain.defaultViewType = -1;
                            main.widgetFlag = 0;
                            main.pendingAction = main.cellHeight;
                            main.swipeDirection = -1;
                            main.updateMonthState();
                            return false;
                        }

                        if (main.cellHeight == 113) {
                            main.changeMode(114);
                            main.applyButtonColors();
                            main.tabWeekButton.setTextColor(Color.rgb(204, 102, 0));
                            return false;

                        } else if (main.cellHeight == 114) {
                            main.changeMode(113);
                            main.applyButtonColors();
                            main.tabDayButton.setTextColor(Color.rgb(204, 102, 0));

                            return false;

                        } else {
                            main.busy = true;
                            ScheduleMain.defaultViewType = -1;
                            main.widgetFlag = 0;
                            main.pendingAction = main.cellHeight;
                            main.swipeDirection = -1;
                            main.updateMonthState();
                            return false;
                        }

                    }
                    main.busy = false;
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when landscapeMode is not 0, when a fling passes neither the distance nor the
        // velocity threshold, or after a caught exception.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
    }

    @Override
    public void onShowPress(MotionEvent event) {
        super.onShowPress(event);

        // While showPressHandled is 1 (until the next tap up or ResetFlagTask), presses are ignored.
        if (main.showPressHandled == 1) {
            return;
        }

        // index stays 0 when the mode is none of the three grids. In the week grid, weekIndex
        // becomes 1 only for position 5 in zone 6, and that later makes the dialog edit
        // main.weekModel instead of a list item.
        try {
            int index = 0;
            int weekIndex = 0;

            if (main.cellHeight == 113) {
                index = main.calendarGrid.pointToPosition((int) event.getX(), (int) event.getY());

            } else if (main.cellHeight == 114) {
                index = main.weekGrid.pointToPosition((int) event.getX(), (int) event.getY());

                if (index == 5) {
                    int zone = main.getSwipeZone(event.getX(), event.getY());

                    if (zone == 6) {
                        weekIndex = 1;

                    } else {
                        weekIndex = 0;
                    }
                } else {
                    weekIndex = 0;
                }

            } else if (main.cellHeight == 115) {
                index = main.monthGrid.pointToPosition((int) event.getX(), (int) event.getY());
            }
            // [해설] 범위 밖 칸이면 종료하거나 경고 토스트 후 종료
            main.editIndex = index;
            // Items with a day above 28 that are marked as another month end quietly, while a day
            // of 0 shows the out-of-range toast.
            if (((ScheduleItem) main.eventList.get(index)).getDay() > 28 && ((ScheduleItem) main.eventList
                    .get(index)).isOtherMonth()) {
                return;
            } else if (((ScheduleItem) main.eventList.get(index)).getDay() == 0) {
                Toast.makeText(main.context, "●  범위  초과 입니다  !", Toast.LENGTH_SHORT).show();
                return;
            }
            // [해설] 다른 달의 날짜면 경고 토스트
            if (main.cellHeight == 114) {
                if (((ScheduleItem) main.eventList.get(0)).getMonth() != ((ScheduleItem) main.eventList.get(index)).getMonth()) {
                    Toast.makeText(main.context, "●  범위  초과 입니다  !", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (((ScheduleItem) main.eventList.get(index)).getMonth() != main.currentMonth) {
                    Toast.makeText(main.context, "●  범위  초과 입니다  !", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // [해설] 누름 처리 플래그 설정 후 편집 다이얼로그 호출
            main.showPressHandled = 1;
            if (weekIndex != 1) {
                main.showEditDialog((ScheduleItem) main.eventList
                        .get(index));
            } else {
                main.showEditDialog(main.weekModel);
            }
            // [해설] 1.5초 후 ResetFlagTask 실행
            new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagTask(this), 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true with no action. Selection is done in onSingleTapUp, which also fires on the
     * first tap of a double tap, so that tap selects the day before onDoubleTap runs.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Clearing the flag here is what lets onShowPress act again.
        if (main.showPressHandled == 1) {
            main.showPressHandled = 0;
            return false;
        }

        int index;

        if (main.cellHeight == 113) {
            index = main.calendarGrid.pointToPosition((int) event.getX(), (int) event.getY());

            if (index < 0) {
                return false;
            }
        } else if (main.cellHeight == 114) {
            index = main.weekGrid.pointToPosition((int) event.getX(), (int) event.getY());

            if (index < 0) {
                return false;
            }
            // The adapter's selection flag is cleared on every week tap that hits a cell and is
            // set again only on the zone path below.
            main.weekAdapter.setSelectedFlag(false);

            // Position 5 outside zone 5 deselects every item, marks the adapter, and stores item
            // 5's month and its day plus one as the origin: a day of 14 gives originDay 15. The
            // grid is then redrawn before the day dialog may open.
            if (index == 5) {
                int zone = main.getSwipeZone(event.getX(), event.getY());
                if (zone != 5) {
                    for (int i = 0; i < main.eventList.size(); i++) {
                        ((ScheduleItem) main.eventList.get(i))
                                .setSelected(false);
                    }

                    main.weekAdapter.setSelectedFlag(true);
                    main.originMonth = ((ScheduleItem) main.eventList
                            .get(index)).getMonth();
                    main.originDay = ((ScheduleItem) main.eventList
                            .get(index)).getDay() + 1;
                    main.weekGrid.invalidateViews();
                    // The day dialog opens only when item 4 is a date.
                    if (!((ScheduleItem) main.eventList.get(4)).isEmptyDay()) {
                        main.showDayDialog(main.weekAdapter.getSelectedDate());
                    }
                    return false;
                }
            } else {
                // Other week positions select the day directly, and zone 5 at position 5 falls
                // through to the same call.
                main.onDaySelected(index);
                return false;
            }
        } else if (main.cellHeight == 115) {
            index = main.monthGrid.pointToPosition((int) event.getX(), (int) event.getY());

            if (index < 0) {
                return false;
            }
            // In monthGrid, taps on empty cells are ignored.
            if (((ScheduleItem) main.eventList.get(index)).isEmptyDay()) {
                return false;
            }
        } else {
            // Taps in any other mode are ignored.
            return false;
        }

        main.onDaySelected(index);
        return false;
    }
}
