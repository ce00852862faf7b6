package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for Firebase Auth's internal token response of a signed-in user (Firebase Auth is not
 * served). The stand-in auth signs no one in, so no response is ever made: a type only.
 */
public class zzadr {
}
