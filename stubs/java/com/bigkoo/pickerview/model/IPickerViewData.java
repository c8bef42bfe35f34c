// Stand-in for the Android-PickerView library, which no registry serves: an item that a picker
// shows by its text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
