/*
 * Callback that passes a result code together with a data Bundle.
 */
package com.calvibex.bestofdubsmashandvelfie.rest;

import android.os.Bundle;

public interface Reciever {
    public void onRecieveResult(int resultCode, Bundle data);
}
