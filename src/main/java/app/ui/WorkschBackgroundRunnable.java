/*
 * Holds the IncrementBottomClickListener that created it so that, when run, it can reach that
 * listener's owner and its mviewLpButton.
 */
package app.ui;

import com.welvotec.scheduler.R;

class WorkschBackgroundRunnable implements Runnable {
  final IncrementBottomClickListener owner;

  WorkschBackgroundRunnable(IncrementBottomClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // Puts back the input_worksch background on mviewLpButton.
    owner.owner.mviewLpButton.setBackgroundResource(R.drawable.input_worksch);
  }
}
