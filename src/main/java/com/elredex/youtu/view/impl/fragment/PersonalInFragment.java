/*
 * Shows a user's certification badges and profile texts, taken from the GTourData passed through
 * the arguments. Views are bound in onCreate so that initView can fill them at once. onCreateView
 * binds again and keeps the unbinder that onDestroyView releases.
 */
package com.elredex.youtu.view.impl.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.GTourData;
import com.elredex.youtu.ui.BaseFragment;
import com.elredex.youtu.utils.SharedPreferencesUtil;

public class PersonalInFragment extends BaseFragment {
    @BindView(R.id.image_youtu_app)
    ImageView imageYoutuApp;
    @BindView(R.id.image_id_app)
    ImageView imageIdApp;
    @BindView(R.id.image_tour_app)
    ImageView imageTourApp;
    @BindView(R.id.image_diving_app)
    ImageView imageDivingApp;
    @BindView(R.id.image_travel_app)
    ImageView imageTravelApp;
    @BindView(R.id.text_areas)
    TextView textAreas;
    @BindView(R.id.text_hobby)
    TextView textHobby;
    @BindView(R.id.text_sign)
    TextView textSign;
    @BindView(R.id.text_car_info)
    TextView textCarInfo;
    Unbinder unbinder;
    private String userid;
    /**
     * Replaced in onCreate by the object stored in the arguments.
     */
    private GTourData gTourData=new GTourData();

    public static PersonalInFragment newInstance(GTourData gTourData2) {
        PersonalInFragment fragment = new PersonalInFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gTourData",gTourData2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userratings);
        ButterKnife.bind(this, getContentView());
        userid = SharedPreferencesUtil.getInt("userid", 0) + "";

        gTourData=(GTourData) getArguments().getSerializable("gTourData");
        initView();

    }

    private void initView() {
        // equals is called on each type field, so each must be non-null. A badge is changed only
        // when its field matches ("1" for yototype, "2" for the rest), and otherwise the layout's
        // image stays.
        if (gTourData.yototype.equals("1")){
            imageYoutuApp.setImageResource(R.drawable.youtu_certification);
        }
        if (gTourData.idtype.equals("2")){
            imageIdApp.setImageResource(R.drawable.id_certificate);
        }
        if (gTourData.guidetype.equals("2")){
            imageTourApp.setImageResource(R.drawable.guide_certification);
        }
        if (gTourData.drivertype.equals("2")){
            imageDivingApp.setImageResource(R.drawable.driving_certification);
        }
        if (gTourData.traveltype.equals("2")){
            imageTravelApp.setImageResource(R.drawable.license_certification);
        }
        // Both ASCII and full-width commas become two spaces; for example "A,B，C" becomes "A  B
        // C".
        textAreas.setText(gTourData.areas.replace(",","  ").replace("，","  "));
        // strip the surrounding brackets of the hobby text
        textHobby.setText(gTourData.hobby.toString().substring(1,gTourData.hobby.toString().length()-1).replace(",","  ").replace("，","  "));
        textSign.setText(gTourData.introduce);
        textCarInfo.setText(gTourData.cartype);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
