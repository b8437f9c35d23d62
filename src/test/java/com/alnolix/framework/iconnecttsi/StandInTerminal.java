package com.alnolix.framework.iconnecttsi;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/** Starts stubs/terminal/TerminalStandIn.java as a caller does, on a free port, for one test class. */
final class StandInTerminal implements AutoCloseable
{
	final Process process;
	final String port;

	StandInTerminal() throws IOException
	{
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The source path is relative, so tests must run from the project root; argument 0 lets
		// the process pick a free port.
		process = new ProcessBuilder(java, "stubs/terminal/TerminalStandIn.java", "0")
			.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// readLine blocks until that line arrives; null means the process ended first.
		String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		if (line == null)
			throw new IOException("the terminal stand-in did not start");
		port = line.substring(line.lastIndexOf(':') + 1);
	}

	/** A device connected to this terminal. */
	IConnectTcpDevice connect() throws TsiException
	{
		IConnectTcpDevice device = new IConnectTcpDevice("127.0.0.1", port);
		device.connect();
		return device;
	}

	@Override
	public void close()
	{
		process.destroy();
	}
}
