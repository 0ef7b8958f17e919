/*
 * Wraps one Device object, which getDevice returns as is.
 */
package com.zentabex.group.model.resultdata;

import com.zentabex.group.model.Device;

public class DeviceResultData {

    private Device device;

    public Device getDevice() {
        return device;
    }
}
