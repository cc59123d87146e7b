/*
 * Holds a list of message items from a response plus two flags: whether this is the last batch and
 * whether cached data should be cleared. Setters store values as given without checks, so data
 * stays null until set.
 */
package info.raldevex.ko.data.model.rest;

import info.raldevex.ko.data.model.rest.proposals.MessagesItemResponse;

import java.util.ArrayList;

public class ProposalsRestResponse extends BaseResponse {
	private boolean isLast;
	private boolean isNeedClearCache;
	private ArrayList<MessagesItemResponse> data;

	public boolean isLast() {
		return isLast;
	}

	public void setIsLast(boolean last) {
		isLast = last;
	}

	public boolean isNeedClearCache() {
		return isNeedClearCache;
	}

	public void setNeedClearCache(boolean needClearCache) {
		isNeedClearCache = needClearCache;
	}

	public ArrayList<MessagesItemResponse> getData() {
		return data;
	}

	public void setData(ArrayList<MessagesItemResponse> data) {
		this.data = data;
	}
}
