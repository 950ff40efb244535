/*
 * When run, sets the input_set_ani background on yoilWeek2Text, reaching the dialog through the
 * owner of the SecondTextClickListener it holds.
 */
package app.ui;

import com.welvotec.scheduler.R;

class SetAniBackgroundRunnable implements Runnable {
  final SecondTextClickListener owner;

  SetAniBackgroundRunnable(SecondTextClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.owner.yoilWeek2Text.setBackgroundResource(R.drawable.input_set_ani);
  }
}
