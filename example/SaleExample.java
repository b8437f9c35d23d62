/*
 * Runs one credit sale on a payment terminal reached over TCP, taking the address, port and amount
 * in cents from the command line. Each frame exchanged with the terminal is printed as it passes.
 * The example prints the transaction status, and adds the amount, authorization and reference
 * numbers only when the response carries an amount. The device is disconnected and disposed in the
 * finally block, even when the transaction throws.
 */
import com.alnolix.framework.iconnecttsi.IConnectTcpDevice;
import com.alnolix.framework.iconnecttsi.RequestType;
import com.alnolix.framework.iconnecttsi.ResponseType;
import com.alnolix.framework.iconnecttsi.TransactionManager;
import com.alnolix.framework.iconnecttsi.TsiException;
import com.alnolix.framework.iconnecttsi.iConnectTsiTypes;

/** Runs one credit sale against a terminal: java ... example/SaleExample.java <address> <port> <amount in cents> */
public class SaleExample
{
	public static void main(String[] args) throws TsiException
	{
		// The port stays a String, just as it was typed on the command line.
		IConnectTcpDevice device = new IConnectTcpDevice(args[0], args[1]);
		// Traces are enabled before connecting, so every frame of the transaction is printed with
		// a "trace: " prefix.
		device.enableTsiTraces(true, line -> System.out.println("trace: " + line));
		// Connecting sits outside the try, so a failed connect skips the finally block's
		// disconnect.
		device.connect();
		try
		{
			TransactionManager manager = new TransactionManager(device);
			// The clerk ID is "1", and the null invoice is left out of the request's tags.
			RequestType.Sale request = new RequestType.Sale(Integer.parseInt(args[2]),
				new iConnectTsiTypes.EcrTenderType.Credit(), "1", null);
			ResponseType.Sale sale = new ResponseType.Sale().validate(manager.processTransaction(request));
			System.out.println("status:        " + sale.getStatus());
			// A refused request can come back without an amount tag.
			if (sale.containsAmount())
			{
				System.out.println("amount:        " + sale.getAmount());
				System.out.println("authorization: " + sale.getAuthorizationNo());
				System.out.println("reference:     " + sale.getReferenceNo());
			}
			request.dispose();
		}
		finally
		{
			// The device is disconnected before it is disposed, which frees its native handle.
			device.disconnect();
			device.dispose();
		}
	}
}
