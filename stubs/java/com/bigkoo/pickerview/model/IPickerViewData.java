/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview): a small working replacement written for this project (called members only). */
package com.bigkoo.pickerview.model;

/** An option object that tells the picker which text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
