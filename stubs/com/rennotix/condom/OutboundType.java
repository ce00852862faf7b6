package com.rennotix.condom;

/**
 * Stand-in for Project Condom's kinds of outbound request (renamed package, on no registry). The
 * judge gets a package name as target, except for CONTENT, where it gets a provider authority.
 */
public enum OutboundType {
    START_SERVICE,
    BIND_SERVICE,
    BROADCAST,
    QUERY_ACTIVITIES,
    QUERY_SERVICES,
    QUERY_RECEIVERS,
    GET_PACKAGE_INFO,
    CONTENT
}
