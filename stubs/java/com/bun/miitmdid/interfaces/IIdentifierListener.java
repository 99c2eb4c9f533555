package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID service (stubs/, not its maker's code). */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
