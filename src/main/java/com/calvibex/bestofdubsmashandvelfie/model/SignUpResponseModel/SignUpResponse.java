/*
 * Types a sign-up reply as an IPoJo while adding no members.
 */
package com.calvibex.bestofdubsmashandvelfie.model.SignUpResponseModel;

import com.calvibex.bestofdubsmashandvelfie.gsonpojo.IPoJo;

public class SignUpResponse implements IPoJo {
}
