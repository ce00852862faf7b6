package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID SDK's callback (vendor aar, on no registry). */
public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
