package com.elredex.youtu.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends Fragment {

    private View mContentView;
    private Dialog mProgressDialog;

    /**
     * Call this before onCreateView, or the fragment gets a null view.
     */
    protected void setContentView(int layout){

        // No parent is given, so the layout params on the root are dropped.
        mContentView = LayoutInflater.from(getActivity()).inflate(layout, null, false);
    }

    /**
     * Searches only the inflated content and needs setContentView first.
     */
    protected View findViewById(int id){

        return mContentView.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mContentView;
    }

    protected View getContentView(){

        return mContentView;
    }

    protected void showProgressDialog(){

        // The dialog is created once and reused. It cannot be cancelled with back.
        if (null == mProgressDialog) {

            mProgressDialog = new ProgressDialog(getActivity(), android.R.style.Theme_DeviceDefault_Dialog);
            mProgressDialog.setCancelable(false);

        }

        mProgressDialog.show();
    }

    protected void dismissProgressDialog() {

        // Does nothing if no dialog exists or it is already hidden.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) return;
        mProgressDialog.dismiss();

    }

    public void finish(){
        try {
            // Pops back to and including the entry named after this class. Errors are swallowed.
            getFragmentManager().popBackStack(getClass().getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the fragment.
        dismissProgressDialog();
    }
}
