package com.calvibex.bestofdubsmashandvelfie.gsonpojo;

/**
 * Marker interface for response models parsed with Gson.
 */
public interface IPoJo {
}
