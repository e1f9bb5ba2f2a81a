/*
 * Runs DateMenuAdapter.refreshToday at midnight, which recomputes today and queues the next run.
 */
package cn.drasato.goldcoins.adapter;

class DateRefreshTask implements Runnable {
	final DateMenuAdapter adapter;
	
	DateRefreshTask(DateMenuAdapter adapter) {
		 this.adapter= adapter;
	 }

	@Override
	public void run() {
		adapter.refreshToday(adapter.context);
	}
}
