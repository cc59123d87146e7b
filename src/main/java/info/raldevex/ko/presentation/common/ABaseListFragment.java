/*
 * List fragment base built on ABaseFragment. After the view is created it looks up an optional
 * RecyclerView, SwipeRefreshLayout and empty view by fixed ids, installs a linear layout manager,
 * and registers itself as refresh listener. While resumed, a scroll listener calls onScrollDown
 * when the user scrolls down near the end of the list and no load is flagged. The isLoading flag
 * is set through setLoading or showRefreshing, and errors clear it.
 */
package info.raldevex.ko.presentation.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.app.Log;
import info.raldevex.ko.presentation.main.IMainView;

public abstract class ABaseListFragment extends ABaseFragment implements SwipeRefreshLayout.OnRefreshListener, IMainView {

    protected RecyclerView rvList;
    protected SwipeRefreshLayout srViewLayout;
    private RecyclerView.OnScrollListener scrollListener;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts true, so no paging request fires until a subclass calls setLoading(false) or
     * showRefreshing(false).
     */
    private volatile boolean isLoading = true;
    protected TextView emptyView;

    public ABaseListFragment(Class viewBinding) {
        super(viewBinding);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View rv = view.findViewById(R.id.rvList);
        if (rv != null) {
            rvList = (RecyclerView) rv;
            linearLayoutManager = new LinearLayoutManager(getContext());
            rvList.setLayoutManager(linearLayoutManager);
        }

        View sr = view.findViewById(R.id.srView);
        if (sr != null) {
            srViewLayout = (SwipeRefreshLayout) sr;
            srViewLayout.setOnRefreshListener(this);
        }

      // Stays null when the layout has no view with this id.
      emptyView = view.findViewById(R.id.empty_view);

    }

    @Override
    public void showError(int resourceId) {
        super.showError(resourceId);
        showRefreshing(false);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        showRefreshing(false);
    }

    protected void showRefreshing(boolean isRefreshing) {
        // The loading flag follows the spinner, so a visible refresh also blocks paging.
        setLoading(isRefreshing);
        if (srViewLayout != null) {
            srViewLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    protected void initListeners() {
        if (rvList != null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolling, with positive dy, can trigger paging.
                    if (dy > 0) {
                        // Example: 5 visible children starting at position 13 give 18, and with 20
                        // items the threshold is 18, so paging starts two items before the end.
                        if (linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount() - 2
                                && !isLoading) {
                            onScrollDown();
                            Log.d(this.getClass().getSimpleName(), "End of list");
                        }
                    }
                }
            };
            rvList.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void removeListeners() {
        if (rvList != null)
            rvList.removeOnScrollListener(scrollListener);
    }

    protected abstract void onScrollDown();

    protected abstract void onScrollUp();

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
