// Stand-in for the GDT ad SDK's IBidding: client-side bidding on a loaded ad.
package com.qq.e.comm.pi;

public interface IBidding {

    int getECPM();

    void sendWinNotification(int price);
}
