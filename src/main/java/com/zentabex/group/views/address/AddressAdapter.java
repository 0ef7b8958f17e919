/*
 * Shows search results as rows, each with a zip code and a combined address, and hands the tapped
 * Address to a listener. The list is taken by reference through setAddressList, and no change
 * notification is sent. The owner must therefore re-attach or refresh the adapter after setting a
 * list. When no list is set, the adapter reports zero rows.
 */
package com.zentabex.group.views.address;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentabex.group.R;
import com.zentabex.group.model.Address;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder>{
  private ArrayList<Address> addressList;
  private OnItemClickListener onItemClickListener;
  public interface OnItemClickListener {
    void onItemClicked(Address item);
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
    // Gives each row the theme's selectableItemBackground so that taps show feedback. Devices
    // below Honeycomb skip this.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      TypedValue typedValue = new TypedValue();
      parent.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
      view.setBackgroundResource(typedValue.resourceId);
    }
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final Address address = addressList.get(position);
    holder.zipcode.setText(address.getZip());
    holder.address.setText(address.getAddr());
    // The listener is read when the click happens, so a listener set later still applies. With no
    // listener, a tap does nothing.
    holder.itemView.setOnClickListener(view -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClicked(address);
      }
    });
  }

  @Override public int getItemCount() {
    return addressList == null ? 0 : addressList.size();
  }

  public void setAddressList(ArrayList<Address> addressList) {
    this.addressList = addressList;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }


  /**
   * Keeps the zip code and address text views so that binding a row skips the lookups.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView zipcode;
    TextView address;
    public ViewHolder(View itemView) {
      super(itemView);
      zipcode = itemView.findViewById(R.id.tv_address_zipcode);
      address = itemView.findViewById(R.id.tv_address_combined);
    }
  }
}
