/*
 * Gathers the numeric codes used across this package into static nested classes, and pairs most of
 * them with small wrappers that store one int and return it through a getter. Several wrappers
 * turn their code into text by looking it up in a static HashMap that a static initializer fills
 * once. Some of these fall back to fixed text for unknown codes, while others return null. The
 * tender type works differently: an enum carries the codes, one subclass per constant fixes the
 * wrapped value, and a factory turns a raw int into the matching subclass. Once class
 * initialization has filled the maps, nothing here keeps shared mutable state.
 */
package com.alnolix.framework.iconnecttsi;

import java.util.HashMap;
import java.util.Map;

/**
 * The outer class serves only as a namespace: it has no fields or methods of its own, and every
 * nested class is static, so each can be used as iConnectTsiTypes.X without an outer instance.
 */
public class iConnectTsiTypes {

    /**
     * Holds only int constants and no instance state. The codes are plain ints, so nothing stops a
     * caller from passing a value outside these lists. The hundreds digit separates the groups as
     * laid out here, so integer division by 100 gives the group: 305 / 100 = 3 for the 3xx group,
     * 107 / 100 = 1 for the 1xx group, and 0 / 100 = 0 for both the no-error value and the codes 1
     * to 4.
     */
    public static class iConnectTsiError {

        /**
         * Zero is the only value in this class that means no error; every other constant here is
         * positive.
         */
        public static final int iConnectTsi_NoError = 0;
        /**
         * The low group 1 to 4 repeats its last digit in the 2xx, 3xx and 4xx groups: Fail ends in
         * 1, InvalidParameter in 2, AccessDenied in 3 and NotImplemented in 4. For example, 201,
         * 301 and 401 are all Fail codes, so code % 100 gives the same kind across those groups.
         */
        public static final int iConnectError_Fail = 1;
        public static final int iConnectError_InvalidParameter = 2;
        public static final int iConnectError_AccessDenied = 3;
        public static final int iConnectError_NotImplemented = 4;

        /**
         * The 1xx group departs from that pattern after Fail, because 102 is NotSupported rather
         * than InvalidParameter, so code % 100 cannot be read the same way here. The values run
         * without gaps from 101 to 112.
         */
        public static final int iConnectDeviceError_Fail = 101;
        public static final int iConnectDeviceError_NotSupported = 102;
        public static final int iConnectDeviceError_NotConnected = 103;
        public static final int iConnectDeviceError_Timeout = 104;
        public static final int iConnectDeviceError_Overflow = 105;
        public static final int iConnectDeviceError_BadParameter = 106;
        public static final int iConnectDeviceError_NoBytesAvailable = 107;
        public static final int iConnectDeviceError_AlreadyConnected = 108;
        public static final int iConnectDeviceError_Pending = 109;
        public static final int iConnectDeviceError_OutOfMemory = 110;
        public static final int iConnectDeviceError_Disconnected = 111;
        public static final int iConnectDeviceError_NotPowered = 112;

        /**
         * The 2xx group runs from 201 to 209 with no gaps; its first four codes follow the shared
         * 1 to 4 pattern.
         */
        public static final int iConnectTsiError_Fail = 201;
        public static final int iConnectTsiError_InvalidParameter = 202;
        public static final int iConnectTsiError_AccessDenied = 203;
        public static final int iConnectTsiError_NotImplemented = 204;
        public static final int iConnectTsiError_FieldNull = 205;
        public static final int iConnectTsiError_BadParameter = 206;
        public static final int iConnectTsiError_OutOfMemory = 207;
        public static final int iConnectTsiError_NoRecord = 208;
        public static final int iConnectTsiError_EndOfRecordList = 209;

        /**
         * The 3xx group runs from 301 to 316 with no gaps; the codes after 304 belong to this
         * group only.
         */
        public static final int iConnectTsiProtocolError_Fail = 301;
        public static final int iConnectTsiProtocolError_InvalidParameter = 302;
        public static final int iConnectTsiProtocolError_AccessDenied = 303;
        public static final int iConnectTsiProtocolError_NotImplemented = 304;
        public static final int iConnectTsiProtocolError_ReadTimeout = 305;
        public static final int iConnectTsiProtocolError_WriteTimeout = 306;
        public static final int iConnectTsiProtocolError_HeartBeatTimeout = 307;
        public static final int iConnectTsiProtocolError_ResponseTimeout = 308;
        public static final int iConnectTsiProtocolError_InvalidLRC = 309;
        public static final int iConnectTsiProtocolError_InterCharTimeout = 310;
        public static final int iConnectTsiProtocolError_AckTimeout = 311;
        public static final int iConnectTsiProtocolError_InvalidResponseTagFromTerminal = 312;
        public static final int iConnectTsiProtocolError_MissingRequiredField = 313;
        public static final int iConnectTsiProtocolError_FieldOverflow = 314;
        public static final int iConnectTsiProtocolError_InvalidResponseLayout = 315;
        public static final int iConnectTsiProtocolError_EmptyField = 316;

        /**
         * The 4xx group runs from 401 to 412 with no gaps, and its first four codes again follow
         * the shared 1 to 4 pattern.
         */
        public static final int iConnectTsiResponseError_Fail = 401;
        public static final int iConnectTsiResponseError_InvalidParameter = 402;
        public static final int iConnectTsiResponseError_AccessDenied = 403;
        public static final int iConnectTsiResponseError_NotImplemented = 404;
        public static final int iConnectTsiResponseError_ResponseParamNotFound = 405;
        public static final int iConnectTsiResponseError_ResponseParamTypeInvalid = 406;
        public static final int iConnectTsiResponseError_ResponseNotValid = 407;
        public static final int iConnectTsiResponseError_TagUnsupportedValueLength = 408;
        public static final int iConnectTsiResponseError_TagInvalidRange = 409;
        public static final int iConnectTsiResponseError_TagNotSupported = 410;
        public static final int iConnectTsiResponseError_NoRecordFound = 411;
        public static final int iConnectTsiResponseError_DuplicateRecordSequenceNo = 412;

    }

    /**
     * Wraps one Type constant per instance; each concrete subclass below fixes that constant in
     * its constructor, and constructTenderType maps a raw int to the matching subclass. Every
     * subclass must assign type in its constructor, because getValue and toString both dereference
     * it.
     */
    public static class EcrTenderType {
        /**
         * Pairs each constant with its numeric code. Codes 5 and 6 have no constant, so the
         * numbering jumps from Ebt(4) to Cash(7).
         */
        public enum Type{
            /**
             * Each constant overrides toString in its own body, which makes it an anonymous
             * subclass of Type. So getDeclaringClass(), not getClass(), yields Type, and name()
             * still returns the declared name: All.name() is "All" while All.toString() is "All
             * types".
             */
            All(0) {
                @Override
                public String toString() {
                    return "All types";
                }
            },
            Debit(1) {
                @Override
                public String toString() {
                    return "Debit";
                }
            },
            Credit(2) {
                @Override
                public String toString() {
                    return "Credit";
                }
            },
            Gift(3) {
                @Override
                public String toString() {
                    return "Gift";
                }
            },
            Ebt(4) {
                @Override
                public String toString() {
                    return "Ebt";
                }
            },
            /**
             * constructTenderType has one case per code listed here, so adding a constant means
             * adding a matching subclass and case; otherwise the new code falls to the default
             * branch.
             */
            Cash(7) {
                @Override
                public String toString() {
                    return "Cash";
                }
            };
            /**
             * Holds the code passed to the constructor, which is not the ordinal: Cash has ordinal
             * 5 but value 7, so code that persists or compares these values must use getValue
             * rather than ordinal().
             */
            private int value;

            /**
             * Enum constructors are implicitly private, so the six codes declared above are the
             * only values Type can carry.
             */
            Type(int val) {
                value=val;
            }

            public int getValue() {
                return value;
            }
        }
        /**
         * Only the subclass constructors in this class assign this field. It is protected so that
         * those nested subclasses, and any other subclass, can assign it.
         */
        protected Type type;

        public Type getType() {
            return type;
        }

        /**
         * Delegates to the enum, so new Cash().getValue() returns 7 and new
         * AllCardTypes().getValue() returns 0.
         */
        public int getValue()
        {
            return type.getValue();
        }
        /**
         * Returns the enum's overridden text, for example "All types" for AllCardTypes rather than
         * the constant's name "All".
         */
        public String toString() {
            return type.toString();
        }

        /**
         * The subclasses hold no state or behaviour beyond choosing type. Two instances of the
         * same subclass report the same value and text, but equals is not overridden, so they are
         * distinct under Object equality.
         */
        public static class AllCardTypes extends EcrTenderType {
            public AllCardTypes() {
                type = Type.All;
            }
        }

        public static class Debit extends EcrTenderType {
            public Debit() {
                type = Type.Debit;
            }
        }

        public static class Credit extends EcrTenderType {
            public Credit() {
                type = Type.Credit;
            }
        }

        public static class Gift extends EcrTenderType {
            public Gift() {
                type = Type.Gift;
            }
        }

        public static class Ebt extends EcrTenderType {
            public Ebt() {
                type = Type.Ebt;
            }
        }

        public static class Cash extends EcrTenderType {
            public Cash() {
                type = Type.Cash;
            }
        }

        /**
         * Creates a new instance of the matching subclass on every call. Any code without a case,
         * including 5, 6, negative numbers and anything above 7, falls through to AllCardTypes, so
         * the round trip can lose the code: constructTenderType(5).getValue() is 0, while
         * constructTenderType(7).getValue() is 7.
         */
        public static EcrTenderType constructTenderType(int val){
            switch (val){
                case 0:
                    return new AllCardTypes();
                case 1:
                    return new Debit();
                case 2:
                    return new Credit();
                case 3:
                    return new Gift();
                case 4:
                    return new Ebt();
                case 7: return new Cash();

                // The default returns the same subclass as case 0, so a result of All cannot tell
                // whether the input was 0 or an unlisted code.
                default:
                    return new AllCardTypes();
            }

        }
        }

    /**
     * Wraps a status code and turns it into text through statusNames. The constructor accepts any
     * int without checking it against the constants.
     */
    public static class TransactionStatus {
        /**
         * The status codes are grouped with gaps: 0 to 2, 10 to 17, 30 to 31, 40 to 41, 81 to 82,
         * 91, 95 and 99.
         */
        public static final int Approved = 0;
        public static final int PartialAprove = 1;
        public static final int Completed = 2;
        public static final int DeclineByHostOrCard = 10;
        public static final int CommunicationError = 11;
        public static final int CancelledByUser = 12;
        public static final int TimeoutOnUserInput = 13;
        public static final int FunctionNotCompleted = 14;
        public static final int BatchEmpty = 15;
        public static final int DeclinedByMerchant = 16;
        public static final int TransactionRecordNotFound = 17;
        public static final int InvalidEcrParameter = 30;
        public static final int BatteryLow = 31;
        public static final int CashDrawerSuccess = 40;
        public static final int CashDrawerFailed = 41;
        /**
         * Init and Progress are private, so code outside this class cannot name them, but both are
         * still entries in statusNames, and new TransactionStatus(82).toString() returns
         * "Progress".
         */
        private static final int Init = 81;
        private static final int Progress = 82;
        public static final int LastMessageNotAvailable = 91;
        public static final int TerminalNotAvailable = 95;
        public static final int ReceiptInformation = 99;


        /**
         * Stored exactly as given and never changed after construction, since no setter exists.
         */
        private int transactionStatus;

        public TransactionStatus(int st) {
            transactionStatus = st;
        }

        public int getTransactionStatus() {
            return transactionStatus;
        }

        /**
         * Looks the code up in statusNames and substitutes fixed text when it is absent, so the
         * result is never null: code 13 gives "TimeoutOnUserInput", while code 50 gives "Unknown
         * status".
         */
        public String toString() {
            String ret = statusNames.get(transactionStatus);
            if (ret == null) {
                ret = "Unknown status";
            }
            return ret;
        }

        /**
         * All instances share this map; the static block below fills it once, and afterwards it is
         * only read. It must be declared above that block, because static initializers run in
         * textual order and a block placed first would be an illegal forward reference.
         */
        private static Map<Integer, String> statusNames = new HashMap<Integer, String>();

        static {
            // Each text equals its constant's identifier, so a toString result can be matched back
            // to the field name. No key is repeated, so no later put overwrites an earlier one.
            statusNames.put(Approved, "Approved");
            statusNames.put(PartialAprove, "PartialAprove");
            statusNames.put(Completed, "Completed");
            statusNames.put(DeclineByHostOrCard, "DeclineByHostOrCard");
            statusNames.put(CommunicationError, "CommunicationError");
            statusNames.put(CancelledByUser, "CancelledByUser");
            statusNames.put(TimeoutOnUserInput, "TimeoutOnUserInput");
            statusNames.put(FunctionNotCompleted, "FunctionNotCompleted");
            statusNames.put(BatchEmpty, "BatchEmpty");
            statusNames.put(DeclinedByMerchant, "DeclinedByMerchant");
            statusNames.put(TransactionRecordNotFound, "TransactionRecordNotFound");
            statusNames.put(InvalidEcrParameter, "InvalidEcrParameter");
            statusNames.put(BatteryLow, "BatteryLow");
            statusNames.put(CashDrawerSuccess, "CashDrawerSuccess");
            statusNames.put(CashDrawerFailed, "CashDrawerFailed");
            statusNames.put(Init, "Init");
            statusNames.put(Progress, "Progress");
            statusNames.put(LastMessageNotAvailable, "LastMessageNotAvailable");
            statusNames.put(TerminalNotAvailable, "TerminalNotAvailable");
            statusNames.put(ReceiptInformation, "ReceiptInformation");
        }
    }

    /**
     * Has the same wrapper-and-lookup shape as TransactionStatus. The codes are -1, 0 to 3, and 10
     * to 30, with no gaps inside those ranges.
     */
    public static class RecordType {
        /**
         * Unknown (-1) has its own entry, so new RecordType(-1).toString() is "Unknown", whereas
         * an unmapped code such as 5 gives "Unknown type". Callers that compare the text must
         * expect both strings.
         */
        public static final int Unknown = -1;
        public static final int TransactionRecord = 0;
        public static final int TerminalTotal = 1;
        public static final int HostTotal = 2;
        public static final int GiftTotal = 3;
        public static final int DetailedTransaction = 10;
        public static final int CreditCardSummary = 11;
        public static final int CreditCardTotal = 12;
        public static final int DebitCardSummary = 13;
        public static final int GrandTotalSummary = 14;
        public static final int EmvTerminalParameters = 15;
        public static final int EmvAidParameters = 16;
        public static final int EmvContactlessParameter = 17;
        public static final int MsdParameter = 18;
        public static final int TransactionRecordSummary = 19;
        public static final int TransactionRecordActivity = 20;
        public static final int TransactionRecordEmv = 21;
        public static final int TransactionRecordParameters = 22;
        public static final int TransactionRecordClerkDetail = 23;
        public static final int SystemErrorMessage = 24;
        public static final int ApplicationErrorMessage = 25;
        public static final int HostErrorMessage = 26;
        public static final int DownloadError = 27;
        public static final int BatchTotalRecord = 28;
        public static final int TransactionRecordEmvPublicKey = 29;
        public static final int TransactionRecordIssuance = 30;

        private int recordType;

        /**
         * Accepts any int, including -1 and codes that have no entry in typeNames.
         */
        public RecordType(int type) {
            recordType = type;
        }

        public int getRecordType() {
            return recordType;
        }

        /**
         * Never returns null, because absent codes fall back to the fixed text.
         */
        public String toString() {
            String ret = typeNames.get(recordType);
            if (ret == null) {
                ret = "Unknown type";
            }
            return ret;
        }

        /**
         * Declared above the static block that fills it, for the same initialization-order reason
         * as statusNames.
         */
        private static Map<Integer, String> typeNames = new HashMap<Integer, String>();

        static {
            // Unlike the map in TransactionType, these texts put spaces between words, such as
            // "Terminal Total", so they do not equal the constant identifiers.
            typeNames.put(Unknown, "Unknown");
            typeNames.put(TransactionRecord, "Transaction Record");
            typeNames.put(TerminalTotal, "Terminal Total");
            typeNames.put(HostTotal, "Host Total");
            typeNames.put(GiftTotal, "Gift Total");
            typeNames.put(DetailedTransaction, "Detailed Transaction");
            typeNames.put(CreditCardSummary, "Credit Card Summary");
            typeNames.put(CreditCardTotal, "Credit Card Total");
            typeNames.put(DebitCardSummary, "Debit Card Summary");
            typeNames.put(GrandTotalSummary, "Grand Total Summary");
            typeNames.put(EmvTerminalParameters, "Emv Terminal Parameters");
            typeNames.put(EmvAidParameters, "Emv Aid Parameters");
            typeNames.put(EmvContactlessParameter, "Emv Contactless Parameter");
            typeNames.put(MsdParameter, "Msd Parameter");
            typeNames.put(TransactionRecordSummary, "Transaction Record Summary");
            typeNames.put(TransactionRecordActivity, "Transaction Record Activity");
            typeNames.put(TransactionRecordEmv, "Transaction Record Emv");
            typeNames.put(TransactionRecordParameters, "Transaction Record Parameters");
            typeNames.put(TransactionRecordClerkDetail, "Transaction Record Clerk Detail");
            typeNames.put(SystemErrorMessage, "System Error Message");
            typeNames.put(ApplicationErrorMessage, "Application Error Message");
            typeNames.put(HostErrorMessage, "Host Error Message");
            typeNames.put(DownloadError, "Download Error");
            typeNames.put(BatchTotalRecord, "Batch Total Record");
            typeNames.put(TransactionRecordEmvPublicKey, "Transaction Record Emv Public Key");
            typeNames.put(TransactionRecordIssuance, "Transaction Record Issuance");
        }
    }

    /**
     * Wraps an operation code and uses the same lookup-based toString. The codes are sparse, so
     * any value inside a gap is shown as "Unknown type".
     */
    public static class TransactionType {
        /**
         * These numbers have no constant: 8 to 19, 28 to 29, 45 to 50, 62, 64 to 69, 73 to 90 and
         * 92 to 98. For example, new TransactionType(62).toString() is "Unknown type", although 61
         * and 63 both have names.
         */
        public static final int Unknown = -1;
        public static final int SalePurchase = 0;
        public static final int Preauth = 1;
        public static final int PreauthCompletion = 2;
        public static final int Refund = 3;
        public static final int Force = 4;
        public static final int Void = 5;
        public static final int CardBalanceInquiry = 6;
        public static final int AuthOnly = 7;
        public static final int Settlement = 20;
        public static final int AutoSettlement = 21;
        public static final int ReprintReceipt = 22;
        public static final int TipAdjust = 23;
        public static final int TabOpen = 24;
        public static final int TabClose = 25;
        public static final int TabOpenForce = 26;
        public static final int TabDelete = 27;
        public static final int DetailReport = 30;
        public static final int SummaryReport = 31;
        public static final int EmvLastTransactionReport = 32;
        public static final int ClerkSummaryReport = 33;
        public static final int ParametersReport = 34;
        public static final int OpenAuth = 35;
        public static final int RecentError = 36;
        public static final int ActivityReport = 37;
        public static final int ClerkIdList = 38;
        public static final int EmvParameters = 39;
        public static final int EmvStatistic = 40;
        public static final int EmvPublicKey = 41;
        public static final int TerminalInfo = 42;
        public static final int TerminalExtInfo = 43;
        public static final int SafIndicator = 44;

        /**
         * This block covers codes 51 to 63 and skips 62.
         */
        public static final int Activation = 51;
        public static final int BlockActivation = 52;
        public static final int Redemption = 53;
        public static final int AddTip = 54;
        public static final int ForceIssuance = 55;
        public static final int ForceActivation = 56;
        public static final int ForceRedemption = 57;
        public static final int Deactivation = 58;
        public static final int BlockDeactivation = 59;
        public static final int Reactivation = 60;
        public static final int ZeroGiftCardBalance = 61;
        public static final int BlockReactivation = 63;

        /**
         * These are operation codes 70 to 72. They are separate from the values held by the
         * CashDrawerStatus and CashDrawerCapability classes and from the TagType constants of the
         * same names, so the numbers must not be mixed.
         */
        public static final int CashdrawerStatus = 70;
        public static final int CashdrawerOpen = 71;
        public static final int CashdrawerCapability = 72;

        public static final int RecallLast = 91;
        public static final int PrintingStatus = 99;

        private int transactionType;

        /**
         * Stores the raw code unchecked, so an instance can hold a value that has no constant.
         */
        public TransactionType(int type) {
            transactionType = type;
        }

        public int getTransactionType() {
            return transactionType;
        }

        /**
         * Falls back to "Unknown type", the same text RecordType uses, so the text alone does not
         * show which wrapper produced it.
         */
        public String toString() {
            String ret = typeNames.get(transactionType);
            if (ret == null) {
                ret = "Unknown type";
            }
            return ret;
        }

        /**
         * Declared before the static block that fills it. As in TransactionStatus, the texts equal
         * the constant identifiers.
         */
        private static Map<Integer, String> typeNames = new HashMap<Integer, String>();

        static {
            typeNames.put(Unknown, "Unknown");
            typeNames.put(SalePurchase, "SalePurchase");
            typeNames.put(Preauth, "Preauth");
            typeNames.put(PreauthCompletion, "PreauthCompletion");
            typeNames.put(Refund, "Refund");
            typeNames.put(Force, "Force");
            typeNames.put(Void, "Void");
            typeNames.put(CardBalanceInquiry, "CardBalanceInquiry");
            typeNames.put(AuthOnly, "AuthOnly");
            typeNames.put(Settlement, "Settlement");
            typeNames.put(AutoSettlement, "AutoSettlement");
            typeNames.put(ReprintReceipt, "ReprintReceipt");
            typeNames.put(TipAdjust, "TipAdjust");
            typeNames.put(TabOpen, "TabOpen");
            typeNames.put(TabClose, "TabClose");
            typeNames.put(TabOpenForce, "TabOpenForce");
            typeNames.put(TabDelete, "TabDelete");
            typeNames.put(DetailReport, "DetailReport");
            typeNames.put(SummaryReport, "SummaryReport");
            typeNames.put(EmvLastTransactionReport, "EmvLastTransactionReport");
            typeNames.put(ClerkSummaryReport, "ClerkSummaryReport");
            typeNames.put(ParametersReport, "ParametersReport");
            typeNames.put(OpenAuth, "OpenAuth");
            typeNames.put(RecentError, "RecentError");
            typeNames.put(ActivityReport, "ActivityReport");
            typeNames.put(ClerkIdList, "ClerkIdList");
            typeNames.put(EmvParameters, "EmvParameters");
            typeNames.put(EmvStatistic, "EmvStatistic");
            typeNames.put(EmvPublicKey, "EmvPublicKey");
            typeNames.put(TerminalInfo, "TerminalInfo");
            typeNames.put(TerminalExtInfo, "TerminalExtInfo");
            typeNames.put(SafIndicator, "SafIndicator");
            typeNames.put(Activation, "Activation");
            typeNames.put(BlockActivation, "BlockActivation");
            typeNames.put(Redemption, "Redemption");
            typeNames.put(AddTip, "AddTip");
            typeNames.put(ForceIssuance, "ForceIssuance");
            typeNames.put(ForceActivation, "ForceActivation");
            typeNames.put(ForceRedemption, "ForceRedemption");
            typeNames.put(Deactivation, "Deactivation");
            typeNames.put(BlockDeactivation, "BlockDeactivation");
            typeNames.put(Reactivation, "Reactivation");
            typeNames.put(ZeroGiftCardBalance, "ZeroGiftCardBalance");
            typeNames.put(BlockReactivation, "BlockReactivation");

            typeNames.put(CashdrawerStatus, "CashdrawerStatus");
            typeNames.put(CashdrawerOpen, "CashdrawerOpen");
            typeNames.put(CashdrawerCapability, "CashdrawerCapability");

            typeNames.put(RecallLast, "RecallLast");
            typeNames.put(PrintingStatus, "PrintingStatus");
        }
    }

    /**
     * Holds constants only, with no instance state and no constructor beyond the default. Several
     * constants share a simple name with a nested class of iConnectTsiTypes (TransactionType,
     * TransactionStatus, EcrTenderType, ReprintType, ParameterType, CustomerCardType,
     * CustomerCardEntryMode, CashDrawerStatus, CashDrawerCapability). So TagType.TransactionType
     * is the int 100, while iConnectTsiTypes.TransactionType is a class, and these names need the
     * TagType qualifier.
     */
    public static class TagType {
        /**
         * The numbers are grouped by range: 1 to 4, 50 to 51, 100 to 135, 300 to 315, 400 to 414,
         * 500 to 539 plus 550, 600 to 603, 700 to 729, 800 to 848, 900, 920 to 921, 930 to 940,
         * and 942 to 945.
         */
        public static final int EcrTransactionAmount = 1;
        public static final int EcrTenderType = 2;
        public static final int EcrClerkID = 3;
        public static final int EcrInvoice = 4;

        public static final int ReprintType = 50;
        public static final int ParameterType = 51;

        /**
         * These numbers form their own range, apart from the code classes: TagType.TransactionType
         * is 100 and TagType.TransactionStatus is 101, whereas TransactionType.Refund is 3 and
         * TransactionStatus.Approved is 0, so a constant here and a code from those classes are
         * not comparable.
         */
        public static final int TransactionType = 100;
        public static final int TransactionStatus = 101;
        public static final int TransactionDate = 102;
        public static final int TransactionTime = 103;
        public static final int TransactionAmount = 104;
        public static final int TipAmount = 105;
        public static final int CashbackAmount = 106;
        public static final int SurchargeAmount = 107;
        public static final int TaxAmount = 108;
        public static final int TotalAmount = 109;
        public static final int InvoiceNo = 110;
        public static final int PurchaseOrderNo = 111;
        public static final int ReferenceNo = 112;
        public static final int TransactionSequenceNo = 113;
        public static final int TableNo = 114;
        public static final int TicketNo = 115;
        public static final int VoucherNo = 116;
        public static final int ShipToPostal = 117;
        public static final int ClerkID = 118;
        public static final int ClerkName = 119;
        public static final int NumberOfCards = 120;
        public static final int DCC_OptinFlag = 121;
        public static final int DCC_ConversionRate = 122;
        public static final int DCC_CurrencyAlphaCode = 123;
        public static final int DCC_Amount = 124;
        public static final int DCC_TipAmount = 125;
        public static final int DCC_TotalAmount = 126;
        public static final int OriginalTransactionAmount = 127;
        public static final int OriginalTipAmount = 128;
        public static final int OriginalCashbackAmount = 129;
        public static final int OriginalSurchargeAmount = 130;
        public static final int OriginalTaxAmount = 131;
        public static final int OriginalTotalAmount = 132;
        public static final int GiftCardReferenceNo = 133;
        public static final int OriginalTransactionType = 134;
        public static final int NumberOfCustomers = 135;

        public static final int CustomerCardType = 300;
        public static final int CustomerCardDescription = 301;
        public static final int CustomerAccountNo = 302;
        public static final int CustomerLanguage = 303;
        public static final int CustomerName = 304;
        public static final int CustomerAccountType = 305;
        public static final int CustomerCardEntryMode = 306;
        public static final int CustomerNumber = 307;
        public static final int EMV_AID = 308;
        public static final int EMV_TVR = 309;
        public static final int EMV_TSI = 310;
        public static final int EMV_ApplicationLabel = 311;
        public static final int CVM_Result = 312;
        public static final int CardNotPresent = 313;
        public static final int AmountDuePaymentType = 314;
        public static final int CustomerReferenceNo = 315;

        public static final int AuthorizationNo = 400;
        public static final int HostResponseCode = 401;
        public static final int HostResponseText = 402;
        public static final int HostResponseISOCode = 403;
        public static final int RetreivalReferenceNo = 404;
        public static final int AmountDue = 405;
        public static final int TraceNo = 406;
        public static final int AVS_Result = 407;
        public static final int CVV_Result = 408;
        public static final int CardBalance = 409;
        public static final int EbtFoodBalance = 410;
        public static final int CashOutAmount = 411;
        public static final int HostTransactionReference = 412;
        public static final int HostValidationCode = 413;
        public static final int P2PEToken = 414;

        /**
         * In this block, amount and count constants alternate in pairs from 502 to 509, from 518
         * to 529 and from 532 to 537, with even numbers for amounts and odd numbers for counts,
         * for example BatchSaleAmount 504 and BatchSaleCount 505. From 510 to 517 and at 530 to
         * 531 every entry is an amount, so that pattern does not hold there.
         */
        public static final int BatchNo = 500;
        public static final int BatchTotalBalanceFlag = 501;
        public static final int BatchTotalAmount = 502;
        public static final int BatchTotalCount = 503;
        public static final int BatchSaleAmount = 504;
        public static final int BatchSaleCount = 505;
        public static final int BatchRefundAmount = 506;
        public static final int BatchRefundCount = 507;
        public static final int BatchVoidAmount = 508;
        public static final int BatchVoidCount = 509;
        public static final int BatchTipAmount = 510;
        public static final int BatchVoidTipAmount = 511;
        public static final int BatchCashbackAmount = 512;
        public static final int BatchVoidCashbackAmount = 513;
        public static final int BatchSurchargeAmount = 514;
        public static final int BatchVoidSurchargeAmount = 515;
        public static final int BatchTaxAmount = 516;
        public static final int BatchVoidTaxAmount = 517;
        public static final int BatchGiftAmount = 518;
        public static final int BatchGiftCount = 519;
        public static final int BatchGiftActivationAmount = 520;
        public static final int BatchGiftActivationCount = 521;
        public static final int BatchGiftRedemptionAmount = 522;
        public static final int BatchGiftRedemptionCount = 523;
        public static final int BatchGiftRefundAmount = 524;
        public static final int BatchGiftRefundCount = 525;
        public static final int BatchGiftReloadAmount = 526;
        public static final int BatchGiftReloadCount = 527;
        public static final int BatchGiftZerocardAmount = 528;
        public static final int BatchGiftZerocardCount = 529;
        public static final int SaleNetworkFeeAmount = 530;
        public static final int VoidNetworkFeeAmount = 531;
        public static final int GiftAddTipAmount = 532;
        public static final int GiftAddTipCount = 533;
        public static final int GiftDeactivationAmount = 534;
        public static final int GiftDeactivationCount = 535;
        public static final int GiftReactivationAmount = 536;
        public static final int GiftReactivationCount = 537;
        public static final int NetTipAmount = 538;
        public static final int NetCashbackAmount = 539;
        /**
         * HostName stands apart at 550, so 540 to 549 are unused.
         */
        public static final int HostName = 550;

        public static final int DemoIndicator = 600;
        public static final int TerminalID = 601;
        public static final int MerchantID = 602;
        public static final int MerchantCurrencyAlphaCode = 603;

        public static final int RECEIPT_HEADER_1 = 700;
        public static final int RECEIPT_HEADER_2 = 701;
        public static final int RECEIPT_HEADER_3 = 702;
        public static final int RECEIPT_HEADER_4 = 703;
        public static final int RECEIPT_HEADER_5 = 704;
        public static final int RECEIPT_HEADER_6 = 705;
        public static final int RECEIPT_HEADER_7 = 706;
        public static final int RECEIPT_FOOTER_1 = 707;
        public static final int RECEIPT_FOOTER_2 = 708;
        public static final int RECEIPT_FOOTER_3 = 709;
        public static final int RECEIPT_FOOTER_4 = 710;
        public static final int RECEIPT_FOOTER_5 = 711;
        public static final int RECEIPT_FOOTER_6 = 712;
        public static final int RECEIPT_FOOTER_7 = 713;
        public static final int ENDORSEMENT_LINE_1 = 714;
        public static final int ENDORSEMENT_LINE_2 = 715;
        public static final int ENDORSEMENT_LINE_3 = 716;
        public static final int ENDORSEMENT_LINE_4 = 717;
        public static final int ENDORSEMENT_LINE_5 = 718;
        public static final int ENDORSEMENT_LINE_6 = 719;
        public static final int CUSTOMER_ENDORSEMENT_LINE_1 = 720;
        public static final int CUSTOMER_ENDORSEMENT_LINE_2 = 721;
        public static final int CUSTOMER_ENDORSEMENT_LINE_3 = 722;
        public static final int CUSTOMER_ENDORSEMENT_LINE_4 = 723;
        public static final int CUSTOMER_ENDORSEMENT_LINE_5 = 724;
        public static final int CUSTOMER_ENDORSEMENT_LINE_6 = 725;
        public static final int BLANK_TIP_LINE_INDICATOR = 726;
        public static final int TIP_ASSIST_LINE = 727;
        public static final int TAX_REGISTRATION_NO = 728;
        public static final int TAX_LABEL = 729;

        /**
         * This block runs from 800 to 848 with no gaps.
         */
        public static final int TerminalCapabilities = 800;
        public static final int AdditionalCapabilities = 801;
        public static final int CountryCode = 802;
        public static final int TerminalType = 803;
        public static final int TransactionCurrencyCode = 804;
        public static final int TransactionCurrencyExponent = 805;
        public static final int AcquirerID = 806;
        public static final int MerchantCategoryCode = 807;
        public static final int MerchantIdentifier = 808;
        public static final int TransactionRefCurrencyCode = 809;
        public static final int TransactionRefCurrencyExponent = 810;
        public static final int RefCurrencyConversion = 811;
        public static final int Scheme = 812;
        public static final int AID = 813;
        public static final int ApplicationName = 814;
        public static final int ApplicationVersion = 815;
        public static final int PartialNameSelect = 816;
        public static final int EnableAutoSelect = 817;
        public static final int FallbackIndicator = 818;
        public static final int FloorLimit = 819;
        public static final int ThresholdValRdmSelect = 820;
        public static final int TAC_Default = 821;
        public static final int TAC_Denial = 822;
        public static final int TAC_Online = 823;
        public static final int MaxTargetPercent = 824;
        public static final int TargetPercent = 825;
        public static final int DDOL = 826;
        public static final int TDOL = 827;
        public static final int EVTRNCAT = 828;
        public static final int Option = 829;
        public static final int TransactionLimit = 830;
        public static final int CvmLimit = 831;
        public static final int TTQ = 832;
        public static final int MAGAVN = 833;
        public static final int EMVAVN = 834;
        public static final int TCPCVM = 835;
        public static final int TCPNoCVM = 836;
        public static final int MTI = 837;
        public static final int UDOL = 838;
        public static final int MStripe = 839;
        public static final int EMVAVN_2 = 840;
        public static final int TTI = 841;
        public static final int TOS = 842;
        public static final int RRL = 843;
        public static final int RID = 844;
        public static final int KEY_INDEX = 845;
        public static final int KEY_MODULUS = 846;
        public static final int KEY_EXPONENT = 847;
        public static final int EMV_KEY_DATE = 848;

        public static final int TransactionRecord = 900;

        public static final int RawPrintDataSize = 920;
        public static final int RawPrintDataText = 921;
        public static final int EMV_DataTag = 930;
        public static final int EMV_DataValue = 931;
        public static final int ReportTagLabel = 932;
        public static final int ReportTagValue = 933;
        public static final int ErrorResultCode = 934;
        public static final int ErrorMessage = 935;
        public static final int ActivityEvent = 936;
        public static final int ActivityDataAffected = 937;
        public static final int TotalNumberOfRecords = 938;
        public static final int CashDrawerStatus = 939;
        public static final int CashDrawerCapability = 940;

        /**
         * 941 is unused, between CashDrawerCapability (940) and SafBatchCount (942).
         */
        public static final int SafBatchCount = 942;
        public static final int ExtendedErrorShortDescription = 943;
        public static final int ExtendedErrorDetailedDescription = 944;
        public static final int ExtendedErrorCode = 945;
    }

    /**
     * Wraps a code and looks up its text, but unlike TransactionStatus it has no fallback, and
     * only 0 and 2 have entries. Its constructor is package-private, so only classes in
     * com.alnolix.framework.iconnecttsi can create instances.
     */
    public static class DCCOptions {
        public static final int DccOptIn =0;
        public static final int DccOptOut = 2;

        protected int type;

        DCCOptions(int type) {
            this.type = type;
        }
        public int getDCCType() {
            return type;
        }
        /**
         * Returns the map entry directly, so an unmapped type such as 1 gives null. String
         * concatenation then prints "null", and calling a method on the result throws
         * NullPointerException.
         */
        public String toString(){
            return DccNames.get(type);
        }
        /**
         * Declared before its static block, because static initialization runs in textual order.
         */
        private static Map<Integer,String> DccNames = new HashMap<Integer,String>();
        static{
            DccNames.put(DccOptIn,"DCC opt in");
            DccNames.put(DccOptOut,"DCC opt out");
        }
    }

   /**
    * The codes 0 to 12 are contiguous. The constructor is package-private, so instances come only
    * from this package, and the stored int is not checked against the range.
    */
   public static class CustomerCardType {
        public static final int Debit = 0;
        public static final int Visa = 1;
        public static final int Mastercard = 2;
        public static final int Amex = 3;
        public static final int Dinerclub = 4;
        public static final int Discover = 5;
        public static final int Jcb = 6;
        public static final int Unionpay = 7;
        public static final int OtherCredit = 8;
        public static final int Gift = 9;
        public static final int Cash = 10;
        public static final int EbtFoodStamp = 11;
        public static final int EbtCashBenifit = 12;

        protected int cardType;

        CustomerCardType(int type) {
            cardType=type;
        }

        public int getCardType() {
            return cardType;
        }
        /**
         * There is no fallback text, so any card type outside 0 to 12 gives null.
         */
        public String toString(){
            return cardNames.get(cardType);
        }
        /**
         * Declared above the static block that fills it, for the same initialization-order reason
         * as the other lookup maps.
         */
        private static Map<Integer,String> cardNames= new HashMap<Integer,String>();
        static {
            cardNames.put(Debit,"Debit");
            cardNames.put(Visa,"Visa");
            cardNames.put(Mastercard,"Mastercard");
            cardNames.put(Amex,"Amex");
            cardNames.put(Dinerclub,"Dinerclub");
            cardNames.put(Discover,"Discover");
            cardNames.put(Jcb,"Jcb");
            cardNames.put(Unionpay,"Unionpay");
            cardNames.put(OtherCredit,"OtherCredit");
            cardNames.put(Gift,"Gift");
            cardNames.put(Cash,"Cash");
            cardNames.put(EbtFoodStamp,"EbtFoodStamp");
            cardNames.put(EbtCashBenifit,"EbtCashBenifit");
        }
    }

  /**
   * Wraps a card entry mode code. The display texts differ from the identifiers: Insert is shown
   * as "Chip" and Tap as "Contactless". Only codes 0 to 6 have text, and any other code makes
   * toString return null.
   */
  public static class CustomerCardEntryMode {
        public static final int MagneticStripe = 0;
        public static final int Insert = 1;
        public static final int Tap = 2;
        public static final int ManualEntry = 3;
        public static final int ChipFallbackToSwipe = 4;
        public static final int ChipFallbackToManual = 5;
        public static final int CardNotPresentManual = 6;

        /**
         * Assigns customerCardEntryMode, which is declared further down. The order of instance
         * field declarations does not affect assignments made in a constructor.
         */
        CustomerCardEntryMode(int mode) {
            customerCardEntryMode=mode;
        }
      public String toString(){
          return entryModes.get(customerCardEntryMode);
      }
      /**
       * Unlike the instance field below, this static map must appear before the static block that
       * fills it, because static initializers run in textual order.
       */
      private static Map<Integer,String> entryModes = new HashMap<Integer,String>();
      static{
          entryModes.put(MagneticStripe,"Magnetic stripe");
          entryModes.put(Insert,"Chip");
          entryModes.put(Tap,"Contactless");
          entryModes.put(ManualEntry,"Manual entry");
          entryModes.put(ChipFallbackToSwipe,"Chip fallback to swipe");
          entryModes.put(ChipFallbackToManual,"Chip fallback to manual");
          entryModes.put(CardNotPresentManual,"Card not present, manual");
      }

        protected int customerCardEntryMode;
      public int getCustomerCardEntryMode(){return customerCardEntryMode;}
    }

    /**
     * Holds a code from 0 to 3 and does not override toString, so printing an instance gives
     * Object's default class-and-hash text. Its constructor is package-private.
     */
    public static class EcrMotoType {
        public static final int CardNotPresent =  0;
        public static final int PhoneOrder =  1;
        public static final int MailOrder =  2;
        public static final int Ecommerce =  3;

        protected int ecrMotoType;

        EcrMotoType(int type) {
            ecrMotoType=type;
        }

        public int getEcrMotoType() {
            return ecrMotoType;
        }
    };

    /**
     * The public constructor accepts any int, although only 0 and 1 are named, and toString is not
     * overridden.
     */
    public static class EcrPrintingStatus {
        public static final int Ok =  0;
        public static final int Nok =  1;

        protected int ecrPrintingStatus;

        public EcrPrintingStatus(int status) {
            ecrPrintingStatus=status;
        }

        public int getEcrPrintingStatus() {
            return ecrPrintingStatus;
        }
    };

    /**
     * Codes 1 to 10 are named, each with a ParameterType_ prefix. The public constructor stores
     * the raw int without checking it.
     */
    public static class ParameterType {
        public static final int ParameterType_ClerkParameters = 1;
        public static final int ParameterType_CommParameters = 2;
        public static final int ParameterType_ReceiptParameters = 3;
        public static final int ParameterType_TransactionOptionParameters = 4;
        public static final int ParameterType_TerminalSettingParameters = 5;
        public static final int ParameterType_SecurityParameters = 6;
        public static final int ParameterType_SetupParameters = 7;
        public static final int ParameterType_DownloadOnlyParameters = 8;
        public static final int ParameterType_AllParameters = 9;
        public static final int ParameterType_SemiIntegratedParameters = 10;

        protected int parameterType;

        public ParameterType(int type) {
            parameterType=type;
        }

        public int getParameterType() {
            return parameterType;
        }
    };

    /**
     * Only 0 and 1 are named; any other int is stored as given, and toString is not overridden.
     */
    public static class ReprintType {
        public static final int ReprintType_MerchantCopy = 0;
        public static final int ReprintType_CustomerCopy = 1;

        protected int reprintType;

        public ReprintType(int type) {
            reprintType=type;
        }

        public int getReprintType() {
            return reprintType;
        }
    };

    /**
     * Codes 0 to 3 are named. The value is read through getStatus, and toString is not overridden.
     */
    public static class CashDrawerStatus {
        public static final int Status_Opened = 0;
        public static final int Status_Closed = 1;
        public static final int Status_ConnectionUnknown = 2;
        public static final int Status_NotConnected = 3;

        protected int status;

        public CashDrawerStatus(int st) {
            status=st;
        }

        public int getStatus() {
            return status;
        }
    };

    /**
     * Codes 1 to 8 are named, and position 7 has two of them: 7 for Auto and 8 for Manual, so 8
     * does not mean an eighth position. The value is read through getStatus, the same getter name
     * as in CashDrawerStatus, but the two classes are unrelated types.
     */
    public static class CashDrawerCapability {
        public static final int Capability_Popsition1_FutureUse = 1;
        public static final int Capability_Popsition2_FutureUse = 2;
        public static final int Capability_Popsition3_FutureUse = 3;
        public static final int Capability_Popsition4_FutureUse = 4;
        public static final int Capability_Popsition5_FutureUse = 5;
        public static final int Capability_Popsition6_FutureUse = 6;
        public static final int Capability_Position7_Auto = 7;
        public static final int Capability_Position7_Manual = 8;

        protected int status;

        public CashDrawerCapability(int st) {
            status=st;
        }

        public int getStatus() {
            return status;
        }

    };

}
