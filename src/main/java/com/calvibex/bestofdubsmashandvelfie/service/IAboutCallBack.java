package com.calvibex.bestofdubsmashandvelfie.service;

import android.os.Parcelable;

/**
 * Act as a  call back when achieve about data from server.
 */
public interface IAboutCallBack extends Parcelable {

    public void onDone(final String requestedBy);
}
