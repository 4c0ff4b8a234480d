/*
 * Adds itself to a FragmentManager with no container, tagged with the layout id as a string. In
 * onStart it finds that BottomSheetLayout in the activity and hands it the fragment's own view as
 * the sheet. Dismissal runs both ways: dismiss removes the sheet and then the fragment, and a
 * sheet dismissed by the layout calls onDismissed, which removes the fragment. The dismissed flag,
 * reset by each show, makes any second call a no-op.
 */
package com.cynezo.app.usersign.fragment;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cynezo.app.usersign.bottomsheet.BottomSheetLayout;
import com.cynezo.app.usersign.bottomsheet.OnSheetDismissedListener;
import com.cynezo.app.usersign.bottomsheet.ViewTransformer;

/**
 * A fragment shown as the sheet of the BottomSheetLayout with the given id. Dismissing the sheet
 * removes the fragment.
 */
public class BottomSheetFragment extends Fragment implements BottomSheetFragmentInterface, OnSheetDismissedListener {

    @IdRes
    private int bottomSheetLayoutId = View.NO_ID;
    private BottomSheetLayout bottomSheetLayout;
    private boolean dismissed;

    @Override
    public void show(FragmentManager manager, @IdRes int containerViewId) {
        dismissed = false;
        bottomSheetLayoutId = containerViewId;
        manager.beginTransaction().add(this, String.valueOf(containerViewId)).commit();
    }

    @Override
    public int show(FragmentTransaction transaction, @IdRes int containerViewId) {
        dismissed = false;
        bottomSheetLayoutId = containerViewId;
        transaction.add(this, String.valueOf(containerViewId));
        return transaction.commit();
    }

    @Override
    public void dismiss() {
        dismissInternal(false);
    }

    @Override
    public void dismissAllowingStateLoss() {
        dismissInternal(true);
    }

    /**
     * Returning null makes the layout skip the content transforms and use its default dim alpha;
     * subclasses can override this to supply one.
     */
    @Override
    public ViewTransformer getViewTransformer() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (bottomSheetLayout == null && bottomSheetLayoutId != View.NO_ID && getActivity() != null) {
            bottomSheetLayout = (BottomSheetLayout) getActivity().findViewById(bottomSheetLayoutId);
        }
        // getView is null unless a subclass builds a view in onCreateView. The comparison stops a
        // later onStart, such as after returning to the activity, from showing the same view
        // again.
        if (bottomSheetLayout != null && getView() != null && bottomSheetLayout.getSheetView() != getView()) {
            bottomSheetLayout.addOnSheetDismissedListener(this);
            bottomSheetLayout.showWithSheetView(getView(), getViewTransformer());
        }
    }

    @Override
    public void onDismissed(BottomSheetLayout bottomSheet) {
        bottomSheet.removeOnSheetDismissedListener(this);
        dismissInternal(true);
    }

    private void dismissInternal(boolean allowingStateLoss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (bottomSheetLayout != null) {
            // The listener is removed before dismissSheet, so the layout does not call back into
            // onDismissed for a dismissal this fragment started.
            bottomSheetLayout.removeOnSheetDismissedListener(this);
            if (bottomSheetLayout.isSheetShowing()) {
                bottomSheetLayout.dismissSheet();
            }
        }
        if (getFragmentManager() != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.remove(this);
            // commitAllowingStateLoss does not throw after the activity has saved its state, while
            // commit does.
            if (allowingStateLoss) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }
    }
}
