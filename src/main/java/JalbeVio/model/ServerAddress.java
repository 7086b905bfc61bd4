package JalbeVio.model;

import CommonLibrary.Functions.BuildMode;
import CommonLibrary.net.HostAddress;

// Resolves the online-play server address. Outside development the fixed default is used;
// in development the system properties onlineplay.host and onlineplay.port override it.
public final class ServerAddress
{

	private static final HostAddress DEFAULT_ADDRESS=new HostAddress("play-server.example",8081);

	private ServerAddress() {}

	public static HostAddress address()
	{
		if (!BuildMode.isDevelopment())
			return DEFAULT_ADDRESS;
		// Surrounding blanks are trimmed; localhost is used when the property is unset.
		String host=System.getProperty("onlineplay.host","localhost").trim();
		int port=8081;
		String port_property=System.getProperty("onlineplay.port",Integer.toString(port));
		if (port_property!=null)
		{
			try
			{
				// A non-numeric port falls back to 8081 rather than failing.
				port=Integer.parseInt(port_property.trim());
			}
			catch (NumberFormatException exception)
			{
				port=8081;
			}
		}
		return new HostAddress(host,port);
	}
}
