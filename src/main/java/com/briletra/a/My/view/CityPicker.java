package com.briletra.a.My.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.briletra.address.My.region.RegionData;

import java.util.List;

/**
 * Two wheels for the profile's area: a province and one of its cities, from RegionData. The area
 * is the two names joined, e.g. "北京东城区", which is how the profile stores it.
 */
public class CityPicker extends LinearLayout {

	/**
	 * Told after every pick.
	 */
	public interface CityPickerListener {
		/** provinceChanged: the province wheel moved, so the city went back to the first one. */
		void onCityPicked(boolean provinceChanged);
	}

	private final RegionData regionData = new RegionData();
	private final List<String> provinces;
	private List<String> cities;
	private final NumberPicker provincePicker;
	private final NumberPicker cityPicker;
	private CityPickerListener listener;

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		provinces = regionData.getProvinces();

		provincePicker = newWheel(context);
		provincePicker.setDisplayedValues(provinces.toArray(new String[0]));
		provincePicker.setMaxValue(provinces.size() - 1);
		cityPicker = newWheel(context);
		showCities(0);

		provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				showCities(newVal);
				notifyPicked(true);
			}
		});
		cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				notifyPicked(false);
			}
		});
	}

	private NumberPicker newWheel(Context context) {
		NumberPicker wheel = new NumberPicker(context);
		wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		wheel.setWrapSelectorWheel(false);
		wheel.setMinValue(0);
		addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return wheel;
	}

	/**
	 * Puts the province's cities on the second wheel, the first one picked.
	 */
	private void showCities(int provinceIndex) {
		cities = regionData.getCities(provinces.get(provinceIndex));
		// The old names must go before a shorter list is set, and the range after a longer one.
		cityPicker.setDisplayedValues(null);
		cityPicker.setMaxValue(cities.size() - 1);
		cityPicker.setDisplayedValues(cities.toArray(new String[0]));
		cityPicker.setValue(0);
	}

	private void notifyPicked(boolean provinceChanged) {
		if (listener != null) {
			listener.onCityPicked(provinceChanged);
		}
	}

	public void setOnSelectingListener(CityPickerListener listener) {
		this.listener = listener;
	}

	/**
	 * Turns the wheels to a stored area. The profile screen splits the stored text after two
	 * characters, which cuts three-character provinces such as 黑龙江, so the two parts are joined
	 * again and matched against the province names. An unknown area leaves the wheels as they are.
	 */
	public void setDefaultArea(String province, String city) {
		String area = province + city;
		for (int i = 0; i < provinces.size(); i++) {
			String name = provinces.get(i);
			if (area.startsWith(name)) {
				provincePicker.setValue(i);
				showCities(i);
				int cityIndex = cities.indexOf(area.substring(name.length()));
				if (cityIndex >= 0) {
					cityPicker.setValue(cityIndex);
				}
				return;
			}
		}
	}

	/**
	 * The picked province and city joined, e.g. "北京东城区".
	 */
	public String getDetailArea() {
		return provinces.get(provincePicker.getValue()) + cities.get(cityPicker.getValue());
	}
}
