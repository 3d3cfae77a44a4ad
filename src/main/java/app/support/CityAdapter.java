/*
 * Backs a spinner of available cities: the constructor copies the given list, and getView and
 * getDropDownView each build a fresh TextView showing the toString of the city at the requested
 * position.
 */
package app.support;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.pelvivex.bgvoice.android.mitarel.R;
import com.pelvivex.data.Available;

import java.util.ArrayList;
import java.util.List;

public final class CityAdapter extends BaseAdapter implements SpinnerAdapter {
  /**
   * Holds its own copy of the constructor's list, so later changes to the caller's list do not
   * show here.
   */
  public ArrayList<Available> cities;

  public CityAdapter(List<? extends Available> availableCities) {
    super();
    cities = new ArrayList<>(availableCities);
  }

  @Override
  public int getCount() {
    return cities.size();
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    TextView v = new TextView(parent.getContext());
    // Dropdown rows use larger 18sp black text on a white background resource, unlike the 16sp
    // white text of the closed view built in getView.
    v.setPadding(16, 16, 16, 16);
    v.setTextSize(18.0f);
    v.setBackgroundResource(R.color.pelvivex_white);
    v.setGravity(17);
    v.setText(cities.get(position).toString());
    v.setTextColor(Color.parseColor("#000000"));
    return v;
  }

  @Override
  public Object getItem(int i) {
    Available item = cities.get(i);
    return item;
  }

  @Override
  public long getItemId(int i) {
    // The id is the position itself, so the id of a city changes if the list is reordered.
    return i;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView v = new TextView(parent.getContext());
    v.setGravity(17);
    v.setPadding(16, 16, 16, 16);
    v.setTextSize(16.0f);
    v.setText(cities.get(position).toString());
    v.setTextColor(Color.parseColor("#ffffff"));
    return v;
  }
}
