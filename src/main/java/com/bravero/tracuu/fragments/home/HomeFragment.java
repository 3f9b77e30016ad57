/*
 * Lets a user look up exam scores by candidate number and year, and pick an exam cluster from a
 * bottom-sheet list. Both network paths go through appApi with this fragment as its callback. The
 * cluster list arrives as a JSONArray and is kept as raw text in AppData, while a score search
 * returns a JSONObject that fills the subject fields; onResponse and onError tell the two apart by
 * URL. ButterKnife binds the views in onCreateView before initView runs, so both ads are made only
 * after binding. A loaded interstitial is shown after a search answer or a non-cluster error, and
 * is reloaded once closed.
 */
package com.bravero.tracuu.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.bravero.tracuu.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiError;
import unnamed.AppData;
import unnamed.BaseFragment;
import unnamed.BottomDialog;
import unnamed.CumThi;
import unnamed.CumThiAdapter;
import unnamed.LogUtil;
import unnamed.PushService;
import unnamed.ResponseCallback;
import unnamed.ScoreResult;

public class HomeFragment extends BaseFragment implements ResponseCallback {

    @BindView(R.id.tvCumThi)
    public TextView tvCumThi;
    @BindView(R.id.tvToan)
    public TextView tvToan;
    @BindView(R.id.tvNguVan)
    public TextView tvNguVan;
    @BindView(R.id.tvNgoaiNgu)
    public TextView tvNgoaiNgu;
    @BindView(R.id.tvVatLy)
    public TextView tvVatLy;
    @BindView(R.id.tvHoaHoc)
    public TextView tvHoaHoc;
    @BindView(R.id.tvSinhHoc)
    public TextView tvSinhHoc;
    @BindView(R.id.tvLichSu)
    public TextView tvLichSu;
    @BindView(R.id.tvDiaLy)
    public TextView tvDiaLy;
    @BindView(R.id.tvGdcd)
    public TextView tvGdcd;
    @BindView(R.id.etSbd)
    public EditText etSbd;
    @BindView(R.id.tvYear)
    public TextView tvYear;
    @BindView(R.id.llDiem)
    public LinearLayout llDiem;
    @BindView(R.id.llNoData)
    public LinearLayout llNoData;
    public CumThiAdapter cumThiAdapter;
    /**
     * Shared with the adapter built in showDialogCumThi, and cleared and refilled from
     * AppData.JSON_CUM_THI each time the dialog opens.
     */
    public List<CumThi> listCumThi = new ArrayList<>();
    public AdView adView;
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;

    public BottomDialog bottomDialog;
    /**
     * Index of the last picked cluster, which the dialog scrolls to on its next open. It starts at
     * 0, the first row.
     */
    public int currPosCumThi = 0;

    /**
     * Year part of the search key. It starts at 2020 to match the first popup item and the label
     * set in initView, and only clickYear changes it.
     */
    public int year = 2020;

    /**
     * Made in initAdsFullScreen. The response and error handlers show it only when it is already
     * loaded.
     */
    public InterstitialAd interstitialAd;


    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Starts the cluster-list request and registers this fragment to receive its answer.
        loadData();
    }

    private void initAdsFullScreen() {
        interstitialAd = new InterstitialAd(_mActivity, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new AbstractAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                // Interstitial ad failed to load
                super.onError(ad, adError);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // Loads the next ad as soon as one is closed, so a later search has one ready to
                // show.
                interstitialAd.loadAd();
            }
        });

        interstitialAd.loadAd();

    }

    private void initView() {
        tvYear.setText("Năm 2020");

        initAdsFullScreen();


        adView = new AdView(_mActivity, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the container
        adViewContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only this listener makes the banner container visible, so it keeps its layout
                // visibility until an ad loads.
                adViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        adView.loadAd();
    }

    @Override
    public void onDestroyView() {
        // initView makes both ads again when the view is made again.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroyView();
    }


    private void loadData() {
        // appApi keeps a single callback, and clickSearch sets it too, so every answer comes back
        // to this fragment and is told apart by URL.
        appApi.getCumthi();
        appApi.setCallback(this);
    }

    @OnClick(R.id.btSearch)
    public void clickSearch() {
        // A blank or whitespace-only candidate number stops here with a toast, before the loading
        // indicator is shown. The picked cluster is not part of the search key.
        if (etSbd.getText().toString().trim().isEmpty()) {
            Toast.makeText(_mActivity, "Bạn chưa nhập số báo danh!", Toast.LENGTH_SHORT).show();
            return;
        }
        hudLoading.show();
        // The key joins year and sbd with an underscore, e.g. 2019 and "012345" give
        // "2019_012345". The sbd is sent trimmed, as the empty check reads it.
        appApi.getDiemThi(year + "_" + etSbd.getText().toString().trim());

        appApi.setCallback(this);
    }

    @Override
    public void onResponse(JSONObject jsonObject, String url) {
        // The indicator is dismissed for every object response, not only for a score result.
        hudLoading.dismiss();
        if (url.equals("http://scores.example/TraCuu/home/sbd?sbd=")) {
            llDiem.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // Gson maps the object's fields onto ScoreResult, and each getter's value is then
            // written as text into its subject field.
            ScoreResult score = new Gson().fromJson(jsonObject.toString(), ScoreResult.class);
            tvToan.setText(String.valueOf(score.getToan()));
            tvDiaLy.setText(String.valueOf(score.getDialy()));
            tvGdcd.setText(String.valueOf(score.getGdcd()));
            tvHoaHoc.setText(String.valueOf(score.getHoahoc()));
            tvLichSu.setText(String.valueOf(score.getLichsu()));
            tvNgoaiNgu.setText(String.valueOf(score.getNgoaingu()));
            tvNguVan.setText(String.valueOf(score.getNguvan()));
            tvSinhHoc.setText(String.valueOf(score.getSinhhoc()));
            tvVatLy.setText(String.valueOf(score.getVatly()));

            if (interstitialAd.isAdLoaded()) {

                interstitialAd.show();
            }

        }

    }

    @Override
    public void onResponse(JSONArray jsonArray, String url) {
        if (url.equals("http://scores.example/TraCuu/home/cumthi")) {
            // Kept as raw JSON text, which showDialogCumThi parses again each time the list is
            // opened.
            AppData.JSON_CUM_THI = jsonArray.toString();
        }

    }


    @Override
    public void onError(ApiError error, String url) {
        hudLoading.dismiss();
        // Any error not from the cluster request counts as a failed search, so the score panel is
        // hidden and the no-data panel is shown. A failed cluster request leaves the views as they
        // are.
        if (!url.equals("http://scores.example/TraCuu/home/cumthi")) {
            llDiem.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }

    }

    @OnClick(R.id.rlCumThi)
    public void clickCumThi(View v) {
        showDialogCumThi();
    }

    private void showDialogCumThi() {
        try {
            listCumThi.clear();
            cumThiAdapter = new CumThiAdapter(_mActivity, listCumThi);
            // The listener reads the bottomDialog field at click time, so it dismisses the dialog
            // built further down, not one from an earlier open.
            cumThiAdapter.setOnClickItemListener((items, position) -> {
                tvCumThi.setText(items.get(position).getName());
                bottomDialog.dismiss();
                currPosCumThi = position;
            });


            // If the stored text is not a valid JSON array, or an item lacks "id" or "name", the
            // exception is caught below and logged, and no dialog is shown.
            JSONArray array = new JSONArray(AppData.JSON_CUM_THI);

            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CumThi cumThi = new CumThi();
                cumThi.setId(object.getString("id"));
                cumThi.setName(object.getString("name"));

                listCumThi.add(cumThi);
            }


            View view = ((LayoutInflater) _mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_list_cumthi, null);
            view.findViewById(R.id.ivClose).setOnClickListener(v -> bottomDialog.dismiss());
            RecyclerView recyclerView = view.findViewById(R.id.rvList);
            recyclerView.setAdapter(cumThiAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
            cumThiAdapter.notifyDataSetChanged();


            bottomDialog = new BottomDialog.BottomDialogBuilder(_mActivity)
                    .setCustomView(view, 0, 0, 0, 0)
                    .build();

            bottomDialog.show();
            // Scrolls to the last picked cluster. For example, if the sixth row was chosen before,
            // this scrolls to position 5.
            recyclerView.smoothScrollToPosition(currPosCumThi);

        } catch (Exception e) {
            LogUtil.error(e.toString());
        }

    }

    @OnClick(R.id.rlYear)
    public void clickYear() {
        PopupMenu popupMenu = new PopupMenu(getContext(), tvYear);
        popupMenu.getMenu().add("Năm 2020");
        popupMenu.getMenu().add("Năm 2019");
        popupMenu.getMenu().add("Năm 2018");
        popupMenu.setOnMenuItemClickListener(item -> {
            // Maps the picked title to a year by comparing it with items 0 and 1, and any other
            // item gives 2018. For example, picking the second item matches item 1 and sets 2019.
            year = item.getTitle().equals(popupMenu.getMenu().getItem(0).getTitle()) ? 2020 : (item.getTitle().equals(popupMenu.getMenu().getItem(1).getTitle()) ? 2019 : 2018);
            tvYear.setText(item.getTitle());
            return true;
        });

        popupMenu.show();
    }

    @OnClick(R.id.btNotify)
    public void setNoti(View view) {
        String sbd = etSbd.getText().toString().trim();
        // The data is sent only when isTagSent returns false for this key.
        if (!PushService.isTagSent("sendTag()")) {
            try {
                // Payload example: {"noti":"012345"}. sbd is not checked for empty here.
                JSONObject jsonObject = new JSONObject().put("noti", sbd);
                PushService.sendData(jsonObject, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This toast shows in every case, whether the data was sent, skipped, or the JSON step
        // failed.
        Toast.makeText(_mActivity, "Đăng ký nhận thông báo thành công! Chúng tôi sẽ gửi thông báo khi có điểm thi sớm nhất tới bạn.", Toast.LENGTH_LONG).show();
    }
}
