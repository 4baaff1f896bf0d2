/*
 * Holds one client's IP address, hardware address, device string and reachability flag; all four
 * are set by the constructor and can each be replaced later through its setter.
 */
package com.lanlevan.dispatch.libs.wifi_hotspot;

public class ClientScanResult {

	private String IpAddr;
	private String HWAddr;
	private String Device;
	private boolean isReachable;

	/**
	 * Arguments are stored as given, with no checks, so any of the strings may be null or empty.
	 */
	public ClientScanResult( String ipAddr, String hWAddr, String device,
							boolean isReachable ) {

		IpAddr = ipAddr;
		HWAddr = hWAddr;
		Device = device;
		this.isReachable = isReachable;
	}

	public String getDevice() {
		return Device;
	}

	public String getHWAddr() {
		return HWAddr;
	}

	public String getIpAddr() {
		return IpAddr;
	}

	public boolean isReachable() {
		return isReachable;
	}

	public void setDevice( String device ) {
		Device = device;
	}

	public void setHWAddr( String hWAddr ) {
		HWAddr = hWAddr;
	}

	public void setIpAddr( String ipAddr ) {
		IpAddr = ipAddr;
	}

	public void setReachable( boolean isReachable ) {
		this.isReachable = isReachable;
	}

}
