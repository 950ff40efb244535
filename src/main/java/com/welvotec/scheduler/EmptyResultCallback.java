/*
 * Callback for z1.c_2 whose method a ignores the result it receives.
 */
package com.welvotec.scheduler;

class EmptyResultCallback implements z1.c_2 {
	final ScheduleMain owner;
	EmptyResultCallback(ScheduleMain outer) { owner = outer; }
	 @Override
    public void a(z1.b_2 result) {
    }
 }
