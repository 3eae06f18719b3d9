package jp.selvedex.avsoft.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import standin.StandInDevice;

public class DeviceFinderTest {

	@Test
	public void searchFindsTheStandInAvrAndBdpOnLoopback() throws Exception {
		String[] ports = { "ssdp", "avr.http", "bdp.http", "avr.tcp", "bdp.tcp" };
		for (String p : ports) {
			System.setProperty("standin." + p + ".port", "0");
		}
		StandInDevice device = new StandInDevice();
		DeviceFinder finder = new DeviceFinder();
		try {
			device.start();
			// Set after start(), since ssdpPort is known only then.
			System.setProperty("upnp.search.address", "127.0.0.1:" + device.ssdpPort);
			assertTrue(finder.open());
			finder.search();
			ArrayList found = finder.getDeviceList();
			// Replies arrive asynchronously, so the list is polled up to 50 times at 100 ms, about
			// 5 s.
			for (int i = 0; i < 50 && found.size() < 2; i++) {
				Thread.sleep(100);
				found = finder.getDeviceList();
			}
			assertEquals(2, found.size());
			DeviceInfo avr = (DeviceInfo) found.get(0);
			DeviceInfo bdp = (DeviceInfo) found.get(1);
			// The list order is not fixed, so the entries are swapped if the AVR came second.
			if (!avr.isAvr()) {
				avr = bdp;
				bdp = (DeviceInfo) found.get(0);
			}
			assertTrue(avr.isAvr());
			assertEquals("127.0.0.1", avr.ipAddress);
			assertEquals(Integer.valueOf(device.avrTcpPort), avr.tcpPort);
			assertEquals(StandInDevice.AVR_UUID, avr.uuid);
			assertEquals("02:00:00:00:01:01", avr.macAddress);
			assertEquals(StandInDevice.AVR_NAME, avr.friendlyName);
			assertEquals(StandInDevice.AVR_MODEL, avr.modelName);
			assertTrue(bdp.isBdp());
			assertEquals(Integer.valueOf(device.bdpTcpPort), bdp.tcpPort);
		} finally {
			// Runs even if an assertion fails, so later tests in the same JVM see no leftover
			// device or properties.
			finder.stop();
			device.stop();
			System.clearProperty("upnp.search.address");
			for (String p : ports) {
				System.clearProperty("standin." + p + ".port");
			}
		}
	}
}
