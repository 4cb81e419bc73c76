/* Stand-in for China Telecom's SDK exit callback, which no registry serves. */
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
