/*
 * Sets ScheduleMain's adLoader field to null when either override, b or c, runs, whatever reason c
 * is given.
 */
package com.welvotec.scheduler;

class ScheduleClearCallback extends t1.n_2 {
  final ScheduleMain scheduleMain;

  ScheduleClearCallback(ScheduleMain scheduleMain) {
    this.scheduleMain = scheduleMain;
  }

  @Override
  public void b() {
    scheduleMain.adLoader = null;
  }

  @Override
  public void c(t1.a_2 reason) {
    scheduleMain.adLoader = null;
  }
}
