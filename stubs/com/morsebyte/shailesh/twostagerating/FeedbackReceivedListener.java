// Stand-in for TwoStageRate's FeedbackReceivedListener: receives the text typed in the feedback dialog.
package com.morsebyte.shailesh.twostagerating;

public interface FeedbackReceivedListener {
    void onFeedbackReceived(String feedback);
}
