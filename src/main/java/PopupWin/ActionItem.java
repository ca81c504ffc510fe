package PopupWin;

/*
 * One entry of a QuickAction popup menu: an id and the title shown.
 * A sticky item leaves the popup open after it is tapped.
 */
public class ActionItem {

	private int actionId = -1;
	private String title;
	private boolean sticky;

	public ActionItem(int actionId, String title) {
		this.actionId = actionId;
		this.title = title;
	}

	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	int getActionId() {
		return actionId;
	}

	String getTitle() {
		return title;
	}

	boolean isSticky() {
		return sticky;
	}
}
