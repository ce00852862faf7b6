package com.vivo.push;

/**
 * Stand-in for vivo Push's action callback (not on any registry): the state code of a turn-on or
 * turn-off request.
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
