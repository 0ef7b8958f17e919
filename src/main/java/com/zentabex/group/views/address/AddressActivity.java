/*
 * Hosts the address search as two tabs that both show AddressFragment. The tabs differ only in the
 * hint, description and param strings passed as fragment arguments. When a fragment reports a
 * chosen Address, the activity returns it to its caller as a result and closes itself.
 */
package com.zentabex.group.views.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.R;
import com.zentabex.group.model.Address;
import com.zentabex.group.views.base.ToolbarActivity;

public class AddressActivity extends ToolbarActivity {

  @BindView(R.id.fth_address)
  FragmentTabHost tabHost;


  /**
   * Starts the screen with no extras. The chosen address comes back as the activity result, built
   * in onAddressSelected.
   */
  public static Intent buildIntent(Context context) {
    Intent intent = new Intent(context, AddressActivity.class);

    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding has to come before setupTabs, because setupTabs uses tabHost.
    ButterKnife.bind(this);
    setupTabs();
  }

  @Override protected String initializeToolbarTitle() {
    return getString(R.string.title_address);
  }

  @Override protected int initializeToolbarType() {
    return BACK;
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_address;
  }

  private void setupTabs() {
    // setup must run before any addTab call. Tab fragments are placed into the
    // android.R.id.tabcontent container.
    tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

    // 도로명 검색
    View view = createTabView(tabHost.getContext(), getString(R.string.label_address_tab_road));
    TabHost.TabSpec spec = tabHost.newTabSpec("RoadAddr").setIndicator(view);
    Bundle args = new Bundle();
    args.putString("hint", getString(R.string.address_road_hint));
    args.putString("desc", getString(R.string.address_road_desc));
    // AddressFragment hands this value to its presenter as the search param; the second tab sends
    // C2 instead.
    args.putString("param", "C1");
    // Both tabs use the same fragment class, so every difference between them has to travel in the
    // argument bundle.
    tabHost.addTab(spec, AddressFragment.class, args);

    // 지번 검색
    View view1 = createTabView(tabHost.getContext(), getString(R.string.label_address_tab_land));
    TabHost.TabSpec spec1 = tabHost.newTabSpec("LandAddr").setIndicator(view1);
    Bundle args1 = new Bundle();
    args1.putString("hint", getString(R.string.address_land_hint));
    args1.putString("desc", getString(R.string.address_land_desc));
    args1.putString("param", "C2");
    tabHost.addTab(spec1, AddressFragment.class, args1);
    // Opens on the first tab, the one labelled label_address_tab_road.
    tabHost.setCurrentTab(0);
  }

  private static View createTabView(final Context context, final String text) {
    // The view is inflated with no parent because it goes to the tab host as a tab indicator.
    View view = LayoutInflater.from(context).inflate(R.layout.view_address_tab, null);
    TextView tv = view.findViewById(R.id.tv_at_title);
    tv.setText(text);
    tv.setGravity(Gravity.CENTER);
    return view;
  }

  public void onAddressSelected(Address address) {
    // Reuses the launching intent as the result data and adds the picked Address under the key
    // address. RESULT_OK followed by finish hands it back to the caller. AddressFragment calls
    // this when a result row is tapped.
    Intent data = getIntent();
    data.putExtra("address", address);
    setResult(Activity.RESULT_OK, data);
    finish();
  }
}
