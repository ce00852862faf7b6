package socket.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.applovin.exoplayer2.listener.o00Oo0_2;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import socket.net.Transport;
import socket.net.TaskQueue;

import sync.Scheduler;
import sync.TaskException;

import pending.PendingPacket;

import client.SocketConfig;

import parser.Packet;

import androidx.compose.foundation.text2.OooO00o_2;

import org.json.JSONArray;

/**
 * Runs one of two jobs chosen by kind, using the three untyped fields as that job's inputs. Kind 0
 * hands the connection's transport to its scheduler, checks device connectivity, and then either
 * dispatches a pending packet now or queues it. If that raises TaskException, the packet is
 * rescheduled through the retry scheduler. Every other kind sends an acknowledgement packet once,
 * guarded by a boolean array the caller shares between tasks.
 */
public final class DispatchTask implements Runnable {
    public final int kind;

    public final int id;

    /**
     * For kind 0 these are a ConnectionContext, a PendingPacket and a completion Runnable; for
     * other kinds, a one-element boolean flag array, the acknowledgement arguments and a
     * SocketConfig.
     */
    public final Object first, second, third;

    public DispatchTask(int id, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.id = id;
        this.third = third;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so any other kind value, not just 1, takes the
        // acknowledgement path.
        switch (kind) {
            case 0: {
                ConnectionContext connectionContext = (ConnectionContext) first;
                PendingPacket pendingPacket = (PendingPacket) second;
                int i = id;
                Runnable runnable = (Runnable) third;

                OooO00o_2 dispatchAdapter;
                Scheduler scheduler;
                boolean z;
                Transport transport;
                Context context;

                scheduler = connectionContext.scheduler;
                z = false;
                try {
                    transport = connectionContext.transport;
                    // A null transport throws NullPointerException, which the TaskException
                    // handler does not catch, though the finally block still runs.
                    Objects.requireNonNull(transport);
                    dispatchAdapter = new OooO00o_2(transport, 21);
                    ((TaskQueue) scheduler).execute(dispatchAdapter);
                    context = connectionContext.context;
                    // getActiveNetworkInfo returns null when no network is active, so z is false
                    // then.
                    NetworkInfo activeNetworkInfo =
                            ((ConnectivityManager) context.getSystemService("connectivity"))
                                    .getActiveNetworkInfo();
                    z =
                            activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    if (z) connectionContext.dispatch(pendingPacket, i);
                    else {
                        o00Oo0_2 dispatchAdapter1 =
                                new o00Oo0_2(connectionContext, pendingPacket, i, 1);
                        ((TaskQueue) scheduler)
                                .execute(dispatchAdapter1);
                    }
                } catch (TaskException unused) {
                    // The id is advanced by one for the retry, so an id of 2 is rescheduled as 3.
                    connectionContext.retryScheduler.schedule(pendingPacket, i + 1, false);
                } finally {
                    // The completion runnable runs whether the packet was dispatched, queued or
                    // failed.
                    runnable.run();
                }
                return;
            }
            default: {
                boolean[] zArr = (boolean[]) first;
                Object[] objArr = (Object[]) second;
                SocketConfig socketConfig = (SocketConfig) third;
                JSONArray jSONArray;
                int length;
                // The acknowledgement is sent only once.
                if (!zArr[0]) {
                    // Setting the flag before sending means a second task holding the same array
                    // finds it true and sends nothing.
                    zArr[0] = true;
                    Logger logger = SocketConfig.logger;
                    if (logger.isLoggable(Level.FINE)) {
                        // An empty argument array is logged as null.
                        logger.fine(String.format("sending ack %s", objArr.length != 0 ? objArr : null));
                    }
                    jSONArray = new JSONArray();
                    length = objArr.length;

                    // Arguments are copied in order, so no arguments yield an empty JSON array.
                    for (int i = 0; i < length; i++) {
                        jSONArray.put(objArr[i]);
                    }
                    Packet packet2 = new Packet(3,
                            jSONArray);
                    // The packet carries this task's id.
                    packet2.id = id;
                    socketConfig.send(packet2);
                }
                return;
            }
        }
    }
}
