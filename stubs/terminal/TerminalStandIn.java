/*
 * Plain stand-in of the card terminal, which is a device and is not rebuilt here. It speaks the
 * stand-in wire format of stubs/native: one frame a line, fields "tag=value" separated by FS (0x1C);
 * a request starts with 100=<transaction type>, 900=<record type> opens a record in a response, and
 * a response frame that begins with '+' is followed by another part.
 *
 * Start: java stubs/terminal/TerminalStandIn.java <port>   (port 0 picks a free one and prints it)
 * It listens on 127.0.0.1 only and keeps its batch and counters in memory until it stops.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TerminalStandIn
{
	static final char FS = 0x1C;

	// Transaction types and statuses, as in iConnectTsiTypes
	static final int SALE = 0, PREAUTH = 1, COMPLETION = 2, REFUND = 3, FORCE = 4, VOID = 5, BALANCE = 6, AUTH_ONLY = 7;
	static final int TIP_ADJUST = 23, TAB_OPEN = 24, TAB_CLOSE = 25, TAB_OPEN_FORCE = 26, TAB_DELETE = 27;
	static final int APPROVED = 0, FUNCTION_NOT_COMPLETED = 14, RECORD_NOT_FOUND = 17, INVALID_ECR_PARAMETER = 30;

	// The terminal's settings
	static final String TERMINAL_ID = "TSI00042";
	static final String MERCHANT_ID = "MERCH0001234";
	static final int OPEN_TO_BUY = 500000;

	static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss");

	/** A transaction of the open batch. */
	static final class Transaction
	{
		int type, amount, tip, tender, cardType, entryMode;
		String invoice, clerk, reference, sequence, authorization, account, date, time;
		boolean voided, completed;
	}

	final List<Transaction> batch = new ArrayList<>();
	int nextSequence = 1;

	/** A response under construction. */
	static final class Frame
	{
		final StringBuilder text = new StringBuilder();

		Frame add(int tag, Object value)
		{
			if (value != null)
				text.append(text.length() == 0 ? "" : String.valueOf(FS)).append(tag).append('=').append(value);
			return this;
		}
	}

	public static void main(String[] args) throws Exception
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
		TerminalStandIn terminal = new TerminalStandIn();
		try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress()))
		{
			System.out.println("TerminalStandIn listening on 127.0.0.1:" + server.getLocalPort());
			System.out.flush();
			while (true)
			{
				Socket client = server.accept();
				new Thread(() -> terminal.serve(client)).start();
			}
		}
	}

	void serve(Socket client)
	{
		try (Socket socket = client;
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)))
		{
			OutputStream out = socket.getOutputStream();
			String line;
			while ((line = in.readLine()) != null)
			{
				StringBuilder reply = new StringBuilder();
				synchronized (this)
				{
					for (String part : answer(parse(line)))
						reply.append(part).append('\n');
				}
				out.write(reply.toString().getBytes(StandardCharsets.UTF_8));
				out.flush();
			}
		}
		catch (Exception e)
		{
			System.err.println("TerminalStandIn: " + e);
		}
	}

	static Map<Integer, String> parse(String line)
	{
		Map<Integer, String> fields = new LinkedHashMap<>();
		for (String field : line.split(String.valueOf(FS)))
		{
			int equals = field.indexOf('=');
			if (equals > 0)
				fields.put(Integer.parseInt(field.substring(0, equals)), field.substring(equals + 1));
		}
		return fields;
	}

	/** The response frames to a request, each part but the last to be marked with '+'. */
	List<String> answer(Map<Integer, String> request)
	{
		int type = request.containsKey(100) ? intOf(request, 100) : -1;
		Frame response = header(type);
		switch (type)
		{
			case SALE: case PREAUTH: case REFUND: case FORCE: case AUTH_ONLY: case TAB_OPEN: case TAB_OPEN_FORCE:
				payment(type, request, response);
				break;
			case COMPLETION: case TAB_CLOSE: case TIP_ADJUST: case VOID: case TAB_DELETE:
				change(type, request, response);
				break;
			case BALANCE:
				response.add(101, APPROVED).add(118, request.get(3)).add(409, cardBalance());
				break;
			default:
				response.add(101, FUNCTION_NOT_COMPLETED);
		}
		return List.of(response.text.toString());
	}

	Frame header(int type)
	{
		LocalDateTime now = LocalDateTime.now();
		return new Frame().add(100, type).add(102, DATE.format(now)).add(103, TIME.format(now))
			.add(601, TERMINAL_ID).add(602, MERCHANT_ID);
	}

	/** A number field of the request; 0 where it is missing or not a number. */
	static int intOf(Map<Integer, String> request, int tag)
	{
		try
		{
			return Integer.parseInt(request.getOrDefault(tag, "0"));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** A new card transaction: approved for an amount above 0, then kept in the batch. */
	void payment(int type, Map<Integer, String> request, Frame response)
	{
		int amount = intOf(request, 1);
		if (amount <= 0)
		{
			response.add(101, INVALID_ECR_PARAMETER).add(402, "AMOUNT REQUIRED");
			return;
		}
		Transaction t = new Transaction();
		t.type = type;
		t.amount = amount;
		t.tender = intOf(request, 2);
		t.cardType = cardType(t.tender);
		t.entryMode = t.cardType == 9 ? 0 : 1;
		t.account = "************" + (4000 + 111 * t.cardType);
		t.clerk = request.get(3);
		t.sequence = String.format("%06d", nextSequence++);
		t.invoice = request.getOrDefault(4, t.sequence);
		t.reference = "R" + t.sequence;
		t.authorization = String.format("A%05d", (amount * 7 + nextSequence * 13) % 100000);
		LocalDateTime now = LocalDateTime.now();
		t.date = DATE.format(now);
		t.time = TIME.format(now);
		batch.add(t);
		approved(t, response);
	}

	/** Void, completion, tab close, tab delete and tip adjust act on the transaction of the invoice. */
	void change(int type, Map<Integer, String> request, Frame response)
	{
		int amount = intOf(request, 1);
		if (amount <= 0 && type != VOID && type != TAB_DELETE)
		{
			response.add(101, INVALID_ECR_PARAMETER).add(402, "AMOUNT REQUIRED");
			return;
		}
		Transaction t = find(request.get(4));
		if (t == null)
		{
			response.add(101, RECORD_NOT_FOUND).add(402, "NO SUCH INVOICE");
			return;
		}
		if (type == VOID || type == TAB_DELETE)
			t.voided = true;
		else if (type == TIP_ADJUST)
			t.tip = amount;
		else
		{
			t.completed = true;
			t.amount = amount;
		}
		t.sequence = String.format("%06d", nextSequence++);
		t.reference = "R" + t.sequence;
		response.add(134, t.type);
		approved(t, response);
	}

	void approved(Transaction t, Frame response)
	{
		response.add(101, APPROVED).add(104, t.amount).add(105, t.tip).add(109, t.amount + t.tip)
			.add(110, t.invoice).add(118, t.clerk).add(112, t.reference).add(113, t.sequence)
			.add(400, t.authorization).add(300, t.cardType).add(302, t.account).add(306, t.entryMode)
			.add(401, "00").add(402, "APPROVED");
	}

	Transaction find(String invoice)
	{
		for (Transaction t : batch)
			if (!t.voided && t.invoice.equals(invoice))
				return t;
		return null;
	}

	/** Card type (iConnectTsiTypes.CustomerCardType) of a tender type (EcrTenderType). */
	static int cardType(int tender)
	{
		switch (tender)
		{
			case 1: return 0;   // Debit
			case 3: return 9;   // Gift
			case 4: return 11;  // EbtFoodStamp
			case 7: return 10;  // Cash
			default: return 1;  // Credit and all types: Visa
		}
	}

	/** What the card can still spend: the open-to-buy less the batch's captured amounts, plus refunds. */
	int cardBalance()
	{
		int balance = OPEN_TO_BUY;
		for (Transaction t : batch)
			if (!t.voided)
				balance += t.type == REFUND ? t.amount : -(t.amount + t.tip);
		return balance;
	}
}
