package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID service (stubs/, not its maker's code). */
public interface IdSupplier {
    /**
     * The MSA IdSupplier also offers VAID and AAID; this stub has only getOAID.
     */
    String getOAID();
}
