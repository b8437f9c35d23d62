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
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class TerminalStandIn
{
	static final char FS = 0x1C;

	// Transaction types and statuses, as in iConnectTsiTypes
	static final int SALE = 0, PREAUTH = 1, COMPLETION = 2, REFUND = 3, FORCE = 4, VOID = 5, BALANCE = 6, AUTH_ONLY = 7;
	static final int SETTLEMENT = 20, AUTO_SETTLEMENT = 21, REPRINT = 22;
	static final int TIP_ADJUST = 23, TAB_OPEN = 24, TAB_CLOSE = 25, TAB_OPEN_FORCE = 26, TAB_DELETE = 27;
	static final int DETAIL = 30, SUMMARY = 31, EMV_LAST = 32, CLERK_SUMMARY = 33, PARAMETERS = 34, OPEN_PREAUTH = 35;
	static final int RECENT_ERROR = 36, ACTIVITY = 37, CLERK_LIST = 38, EMV_PARAMETERS = 39, EMV_STATISTIC = 40;
	static final int EMV_PUBLIC_KEY = 41, TERMINAL_INFO = 42, TERMINAL_EXT_INFO = 43, SAF = 44;
	static final int ACTIVATION = 51, BLOCK_ACTIVATION = 52, REDEMPTION = 53, ADD_TIP = 54, FORCE_ISSUANCE = 55;
	static final int FORCE_ACTIVATION = 56, FORCE_REDEMPTION = 57, DEACTIVATION = 58, BLOCK_DEACTIVATION = 59;
	static final int REACTIVATION = 60, ZERO_BALANCE = 61, BLOCK_REACTIVATION = 63;
	static final int DRAWER_STATUS = 70, DRAWER_OPEN = 71, DRAWER_CAPABILITY = 72, RECALL_LAST = 91, PRINTING_STATUS = 99;
	static final int APPROVED = 0, DECLINED = 10, FUNCTION_NOT_COMPLETED = 14, BATCH_EMPTY = 15, RECORD_NOT_FOUND = 17;
	static final int INVALID_ECR_PARAMETER = 30, CASH_DRAWER_SUCCESS = 40, LAST_MESSAGE_NOT_AVAILABLE = 91;
	// Record types, as in iConnectTsiTypes.RecordType
	static final int TERMINAL_TOTAL = 1, HOST_TOTAL = 2, GIFT_TOTAL = 3, DETAIL_RECORD = 10, CREDIT_SUMMARY = 11;
	static final int CREDIT_TOTAL = 12, DEBIT_SUMMARY = 13, GRAND_TOTAL = 14, EMV_TERMINAL = 15, EMV_AID = 16;
	static final int EMV_CONTACTLESS = 17, MSD = 18, TRANSACTION_SUMMARY = 19, ACTIVITY_RECORD = 20, EMV_RECORD = 21;
	static final int PARAMETER_RECORD = 22, CLERK_DETAIL = 23, APPLICATION_ERROR = 25, HOST_ERROR = 26, PUBLIC_KEY = 29;

	// The terminal's settings
	static final String TERMINAL_ID = "TSI00042";
	static final String MERCHANT_ID = "MERCH0001234";
	static final int OPEN_TO_BUY = 500000;
	static final String VERSION = "TerminalStandIn 1.0";
	static final String HOST_NAME = "STANDIN HOST";
	static final int GIFT_BLOCK_SIZE = 10;
	static final int DRAWER_CAPABILITY_SETTING = 7; // Capability_Position7_Auto
	static final int DETAIL_PART_SIZE = 3;          // records per part of a detail report
	static final String[][] CLERKS = { { "1", "ALICE" }, { "3", "BOB" }, { "7", "CAROL" } };
	static final String[] RECEIPT_HEADER = { "ALNOLIX TEST STORE", "1 MAIN STREET", "SPRINGFIELD", "TEL 555 0100",
		"TID " + TERMINAL_ID, "MID " + MERCHANT_ID, "WELCOME" };
	static final String[] RECEIPT_FOOTER = { "THANK YOU", "PLEASE COME AGAIN", "RETURNS WITHIN 30 DAYS",
		"WITH RECEIPT", "SERVICE 555 0199", "NO CASH REFUNDS", "HAVE A NICE DAY" };
	static final String[] MERCHANT_ENDORSEMENT = { "I AGREE TO PAY THE ABOVE TOTAL", "ACCORDING TO MY CARD",
		"ISSUER AGREEMENT", "X", "SIGNATURE ____________", "MERCHANT COPY" };
	static final String[] CUSTOMER_ENDORSEMENT = { "KEEP THIS RECEIPT", "FOR YOUR RECORDS", "CARDHOLDER",
		"SIGNATURE NOT REQUIRED", "NO SIGNATURE NEEDED", "CUSTOMER COPY" };
	// scheme, AID, application name, floor limit, transaction limit, CVM limit
	static final String[][] AIDS = { { "VISA", "A0000000031010", "VISA CREDIT", "0", "10000000", "5000" },
		{ "MASTERCARD", "A0000000041010", "MASTERCARD", "0", "10000000", "5000" },
		{ "INTERAC", "A0000002771010", "INTERAC", "0", "20000", "10000" } };
	// RID and index of the CA public keys; their moduli are generated when the stand-in starts
	static final String[][] KEYS = { { "A000000003", "92" }, { "A000000004", "05" } };
	static final String[] CARD_NAMES = { "Debit", "Visa", "Mastercard", "Amex", "Dinerclub", "Discover", "Jcb",
		"Unionpay", "OtherCredit", "Gift", "Cash", "EbtFoodStamp", "EbtCashBenifit" };

	static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss");

	/** A transaction of the open batch. */
	static final class Transaction
	{
		int type, amount, tip, cardType, entryMode;
		String invoice, clerk, reference, sequence, authorization, account, date, time;
		boolean voided, completed;
	}

	/** A request handled, for the activity and recent error reports. */
	static final class Event
	{
		String date, time, clerk, data;
		int type, status;
	}

	final List<Transaction> batch = new ArrayList<>();
	final List<Event> events = new ArrayList<>();
	final List<RSAPublicKey> keys = new ArrayList<>();
	Transaction last;
	List<String> lastResponse;
	int nextSequence = 1, batchNumber = 1, giftBalance;
	boolean giftActive, drawerOpen;

	TerminalStandIn() throws Exception
	{
		// Fresh RSA keys are drawn each time the program starts, so the moduli and exponents in
		// the public key report change from run to run; an EMV terminal instead holds the fixed
		// certification authority keys that each scheme issues for a given RID and index.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		for (int i = 0; i < KEYS.length; i++)
			keys.add((RSAPublicKey) generator.generateKeyPair().getPublic());
	}

	/** A response under construction. */
	static final class Frame
	{
		final StringBuilder text = new StringBuilder();
		int status, records;
		String message = "";

		/** Sets the status (101) and its host text (402). */
		Frame status(int code, String text)
		{
			status = code;
			message = text;
			return add(101, code).add(402, text);
		}

		Frame add(int tag, Object value)
		{
			records += tag == 900 ? 1 : 0;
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

	/** The response frames to a request, each part but the last marked with '+'. */
	List<String> answer(Map<Integer, String> request)
	{
		int type = request.containsKey(100) ? intOf(request, 100) : -1;
		if (type == RECALL_LAST && lastResponse != null)
			return lastResponse;
		List<Frame> parts = new ArrayList<>();
		Frame response = header(type);
		parts.add(response);
		switch (type)
		{
			case SALE: case PREAUTH: case REFUND: case FORCE: case AUTH_ONLY: case TAB_OPEN: case TAB_OPEN_FORCE:
				payment(type, request, response);
				break;
			case COMPLETION: case TAB_CLOSE: case TIP_ADJUST: case VOID: case TAB_DELETE:
				change(type, request, response);
				break;
			case BALANCE:
				response.status(APPROVED, "APPROVED").add(118, request.get(3))
					.add(409, intOf(request, 2) == 3 ? giftBalance : cardBalance());
				break;
			case ACTIVATION: case BLOCK_ACTIVATION: case REDEMPTION: case ADD_TIP: case FORCE_ISSUANCE:
			case FORCE_ACTIVATION: case FORCE_REDEMPTION: case DEACTIVATION: case BLOCK_DEACTIVATION:
			case REACTIVATION: case ZERO_BALANCE: case BLOCK_REACTIVATION:
				gift(type, request, response);
				break;
			case SETTLEMENT: case AUTO_SETTLEMENT:
				settle(response);
				break;
			case DETAIL:
				parts = detailReport(type);
				break;
			case SUMMARY: case EMV_LAST: case CLERK_SUMMARY: case PARAMETERS: case OPEN_PREAUTH: case RECENT_ERROR:
			case ACTIVITY: case CLERK_LIST: case EMV_PARAMETERS: case EMV_STATISTIC: case EMV_PUBLIC_KEY:
			case TERMINAL_INFO: case TERMINAL_EXT_INFO:
				report(type, request, response);
				break;
			case REPRINT:
				reprint(request, response);
				break;
			case DRAWER_OPEN:
				drawerOpen = true;
				response.status(CASH_DRAWER_SUCCESS, "DRAWER OPENED").add(939, 0);
				break;
			case DRAWER_STATUS:
				response.status(APPROVED, null).add(939, drawerOpen ? 0 : 1);
				break;
			case DRAWER_CAPABILITY:
				response.status(APPROVED, null).add(940, DRAWER_CAPABILITY_SETTING);
				break;
			case SAF:
				response.status(APPROVED, null).add(942, batch.stream().filter(t -> !t.voided && forced(t.type)).count());
				break;
			case RECALL_LAST:
				response.status(LAST_MESSAGE_NOT_AVAILABLE, "NO LAST RESPONSE");
				break;
			case PRINTING_STATUS:
				response.status(APPROVED, null);
				break;
			default:
				response.status(FUNCTION_NOT_COMPLETED, "NOT SUPPORTED");
		}
		log(type, request, parts.get(0));
		List<String> frames = new ArrayList<>();
		for (int i = 0; i < parts.size(); i++)
			frames.add((i < parts.size() - 1 ? "+" : "") + parts.get(i).text);
		if (type != RECALL_LAST)
			lastResponse = frames;
		return frames;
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

	void log(int type, Map<Integer, String> request, Frame response)
	{
		Event event = new Event();
		LocalDateTime now = LocalDateTime.now();
		event.date = DATE.format(now);
		event.time = TIME.format(now);
		event.type = type;
		event.clerk = request.get(3);
		event.status = response.status;
		event.data = "status " + response.status + (request.containsKey(1) ? " amount " + request.get(1) : "")
			+ (response.message == null || response.message.isEmpty() ? "" : " " + response.message);
		events.add(event);
	}

	/** A new transaction of the batch. */
	Transaction add(int type, int amount, int tender, Map<Integer, String> request)
	{
		Transaction t = new Transaction();
		t.type = type;
		t.amount = amount;
		t.cardType = cardType(tender);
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
		last = t;
		return t;
	}

	/** A new card transaction: approved for an amount above 0, then kept in the batch. */
	void payment(int type, Map<Integer, String> request, Frame response)
	{
		int amount = intOf(request, 1);
		if (amount <= 0)
		{
			response.status(INVALID_ECR_PARAMETER, "AMOUNT REQUIRED");
			return;
		}
		approved(add(type, amount, intOf(request, 2), request), response);
	}

	/** Void, completion, tab close, tab delete and tip adjust act on the transaction of the invoice. */
	void change(int type, Map<Integer, String> request, Frame response)
	{
		int amount = intOf(request, 1);
		if (amount <= 0 && type != VOID && type != TAB_DELETE)
		{
			response.status(INVALID_ECR_PARAMETER, "AMOUNT REQUIRED");
			return;
		}
		Transaction t = find(request.get(4));
		if (t == null)
		{
			response.status(RECORD_NOT_FOUND, "NO SUCH INVOICE");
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
		last = t;
		response.add(134, t.type);
		approved(t, response);
	}

	/** Gift card operations on the stand-in's one gift card (a block acts on GIFT_BLOCK_SIZE cards alike). */
	void gift(int type, Map<Integer, String> request, Frame response)
	{
		int amount = intOf(request, 1);
		boolean spends = type == REDEMPTION || type == FORCE_REDEMPTION || type == ADD_TIP;
		boolean loads = type == ACTIVATION || type == BLOCK_ACTIVATION || type == FORCE_ACTIVATION || type == FORCE_ISSUANCE;
		if ((spends || loads) && amount <= 0)
		{
			response.status(INVALID_ECR_PARAMETER, "AMOUNT REQUIRED");
			return;
		}
		if (spends && (!giftActive || amount > giftBalance))
		{
			response.status(DECLINED, giftActive ? "INSUFFICIENT FUNDS" : "CARD NOT ACTIVE").add(409, giftBalance);
			return;
		}
		if (loads)
			giftBalance += amount;
		else if (spends)
			giftBalance -= amount;
		else if (type == ZERO_BALANCE)
		{
			amount = giftBalance;
			giftBalance = 0;
		}
		if (type != ZERO_BALANCE && !spends && type != FORCE_ISSUANCE)
			giftActive = type != DEACTIVATION && type != BLOCK_DEACTIVATION;
		approved(add(type, amount, 3, request), response);
		response.add(409, giftBalance);
		if (type == BLOCK_ACTIVATION || type == BLOCK_DEACTIVATION || type == BLOCK_REACTIVATION)
			response.add(120, GIFT_BLOCK_SIZE);
	}

	void approved(Transaction t, Frame response)
	{
		response.status(APPROVED, "APPROVED").add(104, t.amount).add(105, t.tip).add(109, t.amount + t.tip)
			.add(110, t.invoice).add(118, t.clerk).add(112, t.reference).add(113, t.sequence)
			.add(400, t.authorization).add(300, t.cardType).add(302, t.account).add(306, t.entryMode)
			.add(401, "00");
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

	static boolean gift(Transaction t)
	{
		return t.type >= ACTIVATION && t.type <= BLOCK_REACTIVATION;
	}

	static boolean forced(int type)
	{
		return type == FORCE || type == TAB_OPEN_FORCE || type == FORCE_ISSUANCE || type == FORCE_ACTIVATION
			|| type == FORCE_REDEMPTION;
	}

	/** A card sale that the batch captures: sales, forces, completed pre-auths and closed tabs. */
	static boolean captured(Transaction t)
	{
		return !t.voided && (t.type == SALE || t.type == FORCE
			|| ((t.type == PREAUTH || t.type == TAB_OPEN || t.type == TAB_OPEN_FORCE) && t.completed));
	}

	/** What the card can still spend: the open-to-buy less the batch's card amounts, plus refunds. */
	int cardBalance()
	{
		int balance = OPEN_TO_BUY;
		for (Transaction t : batch)
			if (!t.voided && !gift(t))
				balance += t.type == REFUND ? t.amount : -(t.amount + t.tip);
		return balance;
	}

	/** Adds the sale, refund, void and tip totals (502 to 511) of these card transactions. */
	static Frame totals(Frame frame, List<Transaction> transactions)
	{
		int sale = 0, saleCount = 0, refund = 0, refundCount = 0, voided = 0, voidCount = 0, tip = 0, voidTip = 0;
		for (Transaction t : transactions)
		{
			if (captured(t))
			{
				sale += t.amount;
				saleCount++;
				tip += t.tip;
			}
			else if (t.type == REFUND && !t.voided)
			{
				refund += t.amount;
				refundCount++;
			}
			else if (t.voided)
			{
				voided += t.amount;
				voidCount++;
				voidTip += t.tip;
			}
		}
		return frame.add(502, sale + tip - refund).add(503, saleCount + refundCount).add(504, sale).add(505, saleCount)
			.add(506, refund).add(507, refundCount).add(508, voided).add(509, voidCount).add(510, tip).add(511, voidTip);
	}

	/** The card (not gift) transactions of the batch that match. */
	List<Transaction> cards(Predicate<Transaction> which)
	{
		List<Transaction> cards = new ArrayList<>();
		for (Transaction t : batch)
			if (!gift(t) && which.test(t))
				cards.add(t);
		return cards;
	}

	void settle(Frame response)
	{
		if (batch.isEmpty())
		{
			response.status(BATCH_EMPTY, "BATCH EMPTY");
			return;
		}
		response.status(APPROVED, "SETTLED").add(401, "00").add(500, batchNumber).add(501, "true").add(550, HOST_NAME);
		List<Transaction> cards = cards(t -> true);
		totals(response.add(900, TERMINAL_TOTAL), cards);
		totals(response.add(900, HOST_TOTAL), cards);
		if (cards.size() < batch.size())
		{
			int[] sums = new int[12];
			for (Transaction t : batch)
				if (gift(t))
				{
					int slot = t.type == ACTIVATION || t.type == BLOCK_ACTIVATION || t.type == FORCE_ACTIVATION ? 1
						: t.type == REDEMPTION || t.type == FORCE_REDEMPTION || t.type == ADD_TIP ? 2
						: t.type == FORCE_ISSUANCE ? 4 : t.type == ZERO_BALANCE ? 5 : 0;
					sums[0] += t.amount;
					sums[1]++;
					if (slot > 0)
					{
						sums[2 * slot] += t.amount;
						sums[2 * slot + 1]++;
					}
				}
			response.add(900, GIFT_TOTAL);
			for (int i = 0; i < sums.length; i++)
				response.add(518 + i, sums[i]);
		}
		batch.clear();
		batchNumber++;
	}

	/** The detail report: a record per transaction of the batch, DETAIL_PART_SIZE records a part. */
	List<Frame> detailReport(int type)
	{
		List<Frame> parts = new ArrayList<>();
		for (int first = 0; first == 0 || first < batch.size(); first += DETAIL_PART_SIZE)
		{
			Frame part = header(type).status(APPROVED, null).add(500, batchNumber).add(938, batch.size());
			for (Transaction t : batch.subList(first, Math.min(batch.size(), first + DETAIL_PART_SIZE)))
				part.add(900, DETAIL_RECORD).add(302, t.account).add(300, t.cardType).add(306, t.entryMode)
					.add(100, t.type).add(118, t.clerk).add(104, t.amount).add(112, t.reference).add(105, t.tip)
					.add(400, t.authorization).add(110, t.invoice).add(109, t.amount + t.tip)
					.add(102, t.date).add(103, t.time);
			parts.add(part);
		}
		return parts;
	}

	/** The reports of a single frame, each a list of records after the report's own fields. */
	void report(int type, Map<Integer, String> request, Frame response)
	{
		Frame records = new Frame();
		switch (type)
		{
			case SUMMARY:
			{
				for (int cardType = 0; cardType < CARD_NAMES.length; cardType++)
				{
					int each = cardType;
					List<Transaction> ofType = cards(t -> t.cardType == each);
					if (!ofType.isEmpty())
						totals(records.add(900, cardType == 0 ? DEBIT_SUMMARY : CREDIT_SUMMARY).add(301, CARD_NAMES[cardType]), ofType);
				}
				totals(records.add(900, CREDIT_TOTAL).add(301, "CREDIT TOTAL"), cards(t -> t.cardType != 0));
				totals(records.add(900, GRAND_TOTAL).add(301, "GRAND TOTAL"), cards(t -> true));
				break;
			}
			case OPEN_PREAUTH:
				for (Transaction t : batch)
					if (t.type == PREAUTH && !t.completed && !t.voided)
						records.add(900, TRANSACTION_SUMMARY).add(100, t.type).add(101, APPROVED).add(102, t.date)
							.add(103, t.time).add(104, t.amount).add(110, t.invoice).add(112, t.reference)
							.add(113, t.sequence).add(118, t.clerk).add(400, t.authorization).add(302, t.account)
							.add(306, t.entryMode);
				break;
			case CLERK_LIST:
				for (String[] clerk : CLERKS)
					records.add(900, CLERK_DETAIL).add(118, clerk[0]).add(119, clerk[1]);
				break;
			case CLERK_SUMMARY:
				response.add(700, RECEIPT_HEADER[0]).add(701, RECEIPT_HEADER[1]);
				for (String[] clerk : CLERKS)
				{
					totals(records.add(900, GRAND_TOTAL).add(118, clerk[0]).add(119, clerk[1]).add(301, "CLERK TOTAL"),
						cards(t -> clerk[0].equals(t.clerk)));
				}
				break;
			case ACTIVITY:
				for (Event e : events)
					records.add(900, ACTIVITY_RECORD).add(102, e.date).add(103, e.time).add(936, "REQUEST " + e.type)
						.add(118, e.clerk).add(937, e.data);
				break;
			case RECENT_ERROR:
				for (Event e : events)
					if (e.status != APPROVED && e.status != CASH_DRAWER_SUCCESS)
						records.add(900, e.status == DECLINED ? HOST_ERROR : APPLICATION_ERROR).add(102, e.date)
							.add(103, e.time).add(934, e.status).add(935, "REQUEST " + e.type + ": " + e.data);
				break;
			case EMV_LAST:
			{
				Transaction t = null;
				for (Transaction each : batch)
					if (!gift(each))
						t = each;
				if (t == null)
				{
					response.status(RECORD_NOT_FOUND, "NO CARD TRANSACTION");
					return;
				}
				String[] aid = AIDS[t.cardType == 0 ? 2 : 0];
				// The 9F26 value here is a hash of account, reference and amount, so the same
				// inputs always give the same value; in EMV that application cryptogram is
				// computed by the card itself with its own secret key.
				String[][] emv = { { "4F", aid[1] }, { "50", aid[2] }, { "9F02", String.format("%012d", t.amount + t.tip) },
					{ "9A", t.date.substring(2) }, { "9C", t.type == REFUND ? "20" : "00" }, { "5F2A", "0840" },
					{ "95", "0000008000" }, { "9F26", String.format("%016X", (t.account + t.reference + t.amount).hashCode() & 0xFFFFFFFFL) } };
				for (String[] tag : emv)
					records.add(900, EMV_RECORD).add(930, tag[0]).add(931, tag[1]);
				break;
			}
			case PARAMETERS:
			{
				int group = intOf(request, 51);
				if (group < 1 || group > 10)
				{
					response.status(INVALID_ECR_PARAMETER, "PARAMETER TYPE REQUIRED");
					return;
				}
				for (String[] parameter : parameters(group))
					records.add(900, PARAMETER_RECORD).add(932, parameter[0]).add(933, parameter[1]);
				break;
			}
			case TERMINAL_INFO: case TERMINAL_EXT_INFO:
			case EMV_STATISTIC:
			{
				List<String[]> lines = type == EMV_STATISTIC ? emvStatistic() : parameters(5);
				if (type == TERMINAL_EXT_INFO)
					lines.addAll(parameters(8));
				for (String[] line : lines)
					records.add(900, PARAMETER_RECORD).add(932, line[0]).add(933, line[1]);
				break;
			}
			case EMV_PARAMETERS:
				records.add(900, EMV_TERMINAL).add(800, "E0F8C8").add(801, "F000F0A001").add(802, "0840").add(803, "22")
					.add(804, "0840").add(805, "2").add(806, "000000123456").add(807, "5999").add(602, MERCHANT_ID)
					.add(809, "0840").add(810, "2").add(811, "1000");
				for (String[] aid : AIDS)
				{
					records.add(900, EMV_AID).add(812, aid[0]).add(813, aid[1]).add(814, aid[2]).add(815, "0096")
						.add(816, "1").add(817, "1").add(818, "1").add(819, aid[3]).add(820, "0").add(821, "DC4000A800")
						.add(822, "0010000000").add(823, "DC4004F800").add(824, "99").add(825, "99")
						.add(826, "9F3704").add(827, "9F0206");
					records.add(900, EMV_CONTACTLESS).add(812, aid[0]).add(813, aid[1]).add(814, aid[2]).add(829, "01")
						.add(819, aid[3]).add(830, aid[4]).add(834, "0002").add(835, aid[5]).add(836, aid[5])
						.add(821, "DC4000A800").add(822, "0010000000").add(823, "DC4004F800").add(827, "9F0206")
						.add(837, "0000").add(841, "36").add(842, "00").add(843, aid[5]).add(803, "22");
					records.add(900, MSD).add(844, aid[1].substring(0, 10)).add(830, aid[4]);
				}
				break;
			case EMV_PUBLIC_KEY:
				for (int i = 0; i < KEYS.length; i++)
					records.add(900, PUBLIC_KEY).add(844, KEYS[i][0]).add(845, KEYS[i][1])
						.add(846, keys.get(i).getModulus().toString(16).toUpperCase())
						.add(847, keys.get(i).getPublicExponent().toString(16).toUpperCase());
				break;
		}
		response.status(APPROVED, null).add(500, batchNumber).add(938, records.records);
		if (records.text.length() > 0)
			response.text.append(FS).append(records.text);
	}

	/** The settings of a parameter group (iConnectTsiTypes.ParameterType); group 9 is all of them. */
	List<String[]> parameters(int group)
	{
		List<String[]> lines = new ArrayList<>();
		if (group == 9)
		{
			for (int g = 1; g <= 10; g++)
				if (g != 9)
					lines.addAll(parameters(g));
			return lines;
		}
		switch (group)
		{
			case 1:
				for (String[] clerk : CLERKS)
					lines.add(new String[] { "CLERK " + clerk[0], clerk[1] });
				break;
			case 2:
				lines.add(new String[] { "HOST NAME", HOST_NAME });
				lines.add(new String[] { "ECR LINK", "TCP 127.0.0.1" });
				break;
			case 3:
				for (int i = 0; i < RECEIPT_HEADER.length; i++)
					lines.add(new String[] { "HEADER " + (i + 1), RECEIPT_HEADER[i] });
				for (int i = 0; i < RECEIPT_FOOTER.length; i++)
					lines.add(new String[] { "FOOTER " + (i + 1), RECEIPT_FOOTER[i] });
				break;
			case 4:
				lines.add(new String[] { "GIFT BLOCK SIZE", String.valueOf(GIFT_BLOCK_SIZE) });
				lines.add(new String[] { "OPEN TO BUY", String.valueOf(OPEN_TO_BUY) });
				break;
			case 5:
				lines.add(new String[] { "TERMINAL ID", TERMINAL_ID });
				lines.add(new String[] { "MERCHANT ID", MERCHANT_ID });
				lines.add(new String[] { "BATCH NUMBER", String.valueOf(batchNumber) });
				lines.add(new String[] { "CASH DRAWER CAPABILITY", String.valueOf(DRAWER_CAPABILITY_SETTING) });
				break;
			case 8:
				lines.add(new String[] { "SOFTWARE VERSION", VERSION });
				break;
			case 10:
				lines.add(new String[] { "SEMI INTEGRATED", "ENABLED" });
				break;
		}
		return lines;
	}

	/** Counts of the batch's card transactions by how the card was read. */
	List<String[]> emvStatistic()
	{
		String[] modes = { "MAGNETIC STRIPE", "CHIP", "CONTACTLESS", "MANUAL" };
		int[] counts = new int[modes.length];
		for (Transaction t : batch)
			if (t.entryMode < modes.length)
				counts[t.entryMode]++;
		List<String[]> lines = new ArrayList<>();
		for (int i = 0; i < modes.length; i++)
			lines.add(new String[] { modes[i], String.valueOf(counts[i]) });
		return lines;
	}

	/** The receipt of the last transaction, with the lines of the merchant (0) or customer (1) copy. */
	void reprint(Map<Integer, String> request, Frame response)
	{
		int copy = intOf(request, 50);
		if (last == null || copy < 0 || copy > 1)
		{
			response.status(last == null ? RECORD_NOT_FOUND : INVALID_ECR_PARAMETER, "NOTHING TO REPRINT");
			return;
		}
		Transaction t = last;
		response.add(134, t.type).add(101, APPROVED).add(104, t.amount).add(302, t.account).add(306, t.entryMode)
			.add(110, t.invoice).add(400, t.authorization).add(112, t.reference);
		if (gift(t))
			response.add(409, giftBalance);
		for (int i = 0; i < RECEIPT_HEADER.length; i++)
			response.add(700 + i, RECEIPT_HEADER[i]).add(707 + i, RECEIPT_FOOTER[i]);
		String[] endorsement = copy == 0 ? MERCHANT_ENDORSEMENT : CUSTOMER_ENDORSEMENT;
		for (int i = 0; i < endorsement.length; i++)
			response.add((copy == 0 ? 714 : 720) + i, endorsement[i]);
	}
}
