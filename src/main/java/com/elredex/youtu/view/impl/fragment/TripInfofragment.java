/*
 * Shows the itinerary of one published route: a description text above a vertical list of trips
 * fetched from the server. newInstance packs the route id and description into arguments. onCreate
 * sets and binds the content view, reads both arguments, and builds an ImageWatcher whose loader
 * uses Glide. Each onResume points the shared static watcher back at this fragment's own watcher
 * and reloads the trips with tripInfo. While the view is still bound, tripInfo's success path
 * parses the data array and builds a new adapter in initRouteInfo.
 */
package com.elredex.youtu.view.impl.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.SendRouteData;
import com.elredex.youtu.modle.net.HttpParams;
import com.elredex.youtu.modle.net.OkHttpEngine;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.utils.MyLinearLayoutManager;
import com.elredex.youtu.utils.SharedPreferencesUtil;
import com.elredex.youtu.utils.ToastUtils;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.adapter.RvTourInfosAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *@description  发布路线中的行程
 */

public class TripInfofragment extends BaseFragment {

    @BindView(R.id.rv_routeinfo)
    RecyclerView rvRouteinfo;
    @BindView(R.id.text_trip_info)
    TextView textTripInfo;
    Unbinder unbinder;
    /**
     * Evaluated once, when the fragment object is built. A stored user id of 42 becomes "42"; with
     * nothing stored, the default 0 gives "0".
     */
    private String userid = SharedPreferencesUtil.getInt("userid", 0) + "";
    /**
     * Holds "0" until onCreate overwrites it with the routeid argument.
     */
    private String routeid ="0";
    private ArrayList<SendRouteData.TwoNext.Trip> tripInfo;
    private RvTourInfosAdapter rvRouteInfoAdapter;
    private String describe = "";
    /**
     * Static, so there is one instance for all fragments; each onCreate and onResume points it at
     * the watcher for the current activity, and onDestroy clears it.
     */
    public static ImageWatcher  vImageWatcher;
    private ImageWatcher ownImageWatcher;


    public static    TripInfofragment newInstance(String param1, String param2) {
        TripInfofragment  tripInfofragment = new TripInfofragment();
        Bundle bundle = new Bundle();
        bundle.putString("routeid", param1);
        bundle.putString("describe", param2);
        tripInfofragment.setArguments(bundle);
        return tripInfofragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_trip);
        // Fields are bound to the content view as soon as it is set. onCreateView binds them again
        // to the view it returns, and keeps that Unbinder for onDestroyView.
        ButterKnife.bind(this, getContentView());
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        routeid = getArguments().getString("routeid");
        describe = getArguments().getString("describe");
        // Builds an image watcher for the host activity with an error placeholder image. Its
        // Loader loads each URL through Glide as a Bitmap and forwards the start, ready and
        // failure events to the watcher's callback.
        vImageWatcher = ImageWatcher.Helper.with(getActivity())
                .setErrorImageRes(R.mipmap.error_picture)
                .setLoader(new ImageWatcher.Loader() {
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                lc.onResourceReady(resource);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                lc.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                lc.onLoadFailed(errorDrawable);
                            }
                        });
                    }
                }).create();
        // Keeps this fragment's own watcher. onResume uses it to restore the static after another
        // TripInfofragment has replaced it, and onDestroy uses it to check whether the static
        // still points here.
        ownImageWatcher = vImageWatcher;


    }


    @Override
    public void onResume() {
        super.onResume();
        vImageWatcher = ownImageWatcher;
       // Runs on every resume, so each return to the fragment requests the trips again and
       // rebuilds the list.
       tripInfo();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still holds this fragment's watcher. For example, if
        // fragment A made W1 and a later fragment B set the static to W2, destroying A leaves W2
        // in place.
        if (vImageWatcher == ownImageWatcher) {
            vImageWatcher = null;
        }
        ownImageWatcher = null;
    }

   private void initRouteInfo() {
        textTripInfo.setText(describe);
        // A new adapter is created on every call instead of updating the old one, so each response
        // gives the RecyclerView a fresh RvTourInfosAdapter over the latest tripInfo.
        rvRouteInfoAdapter = new RvTourInfosAdapter(tripInfo);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(UIUtils.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRouteinfo.setNestedScrollingEnabled(false);
        rvRouteinfo.setLayoutManager(linearLayoutManager);
        rvRouteinfo.setAdapter(rvRouteInfoAdapter);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to whatever view the base class returns; this is the Unbinder released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    private void tripInfo() {
        String url = "http://api.tripservice.example/route/getTripDetail.action";
        showProgressDialog();
        HttpParams httpParams = new HttpParams().put("userid", userid).put("routeid", routeid);
        OkHttpEngine.getInstance(UIUtils.getContext()).get(url, httpParams, 0, new OkHttpEngine.HttpCallback() {
            @Override
            public void success(int code, String msg) {
                // Dismissed before anything else, so the dialog also closes when msg is null, a
                // case that shows nothing.
                dismissProgressDialog();
                if (msg != null) {
                    try {
                        JSONObject jb = new JSONObject(msg);
                        int code1 = jb.getInt("code");
                        String msg1 = jb.getString("msg");
                        if (code1 == 0) {
                            JSONArray js = jb.getJSONArray("data");
                            String date = js.toString();
                             tripInfo = new Gson().fromJson(date, new TypeToken<ArrayList<SendRouteData.TwoNext.Trip>>() {}.getType());
                             System.out.println(tripInfo.size());
                         // onDestroyView's unbind sets textTripInfo to null. A response that
                         // arrives after the view is gone still stores tripInfo but does not build
                         // the list.
                         if (textTripInfo != null) {
                             initRouteInfo();
                         }
                        } else {
                            ToastUtils.show(getActivity(), msg1);
                        }
                    } catch (JSONException e) {
                        // A missing code, msg or data key throws JSONException and lands here.
                        ToastUtils.show(getActivity(), "数据解析失败");
                    }


                }
            }
            @Override
            public void error(Throwable code, String msg) {
                dismissProgressDialog();
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

}
