/*
 * Callback that receives a saved file's full path, including its name.
 */
package com.calvibex.bestofdubsmashandvelfie.service;

public interface ISaveImagePathWithName {
    void onSavePathWithFileName(String pathWithFileName);

}
