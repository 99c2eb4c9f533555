/*
 * Receives the OAID result from the MSA identifier SDK and stores it in ZSUtils.oaid, where login
 * reads it when building its device body.
 */
package com.zalvaza.sdk.init;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.zalvaza.lib.util.ZSUtils;
import com.zalvaza.sdk.log.SdkLogger;

public class OaidListener implements IIdentifierListener {

  public OaidListener(SdkManager manager) {
  }

  @Override
  public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
    SdkLogger.getInstance().debug("isSupport=%b", isSupport);

    // When unsupported, ZSUtils.oaid keeps whatever value it had, and login falls back to the
    // other identifiers.
    if (isSupport) {
      String oaId = idSupplier.getOAID();
      ZSUtils.oaid = oaId;
      SdkLogger.getInstance().debug("oaId=%s", oaId);
    }
  }

}
