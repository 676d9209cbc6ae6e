package com.base.sie.common.constant;

/**
 * Interface fields are implicitly public static final. String and int values are compile-time
 * constants and get inlined into callers, so changing one needs callers recompiled. The Integer
 * fields are boxed objects: compare them with equals. Only values from -128 to 127 are cached, so
 * == fails for LOV_ALL_CODE (999991).
 */
public interface SAdfConstant {

    //  Target popup id prefix.
    String _TARGET_POPUP_ID_ = "targetPopupId_";

    /**
     * Key text equals its own constant name. Lookups match the exact string, so renaming the value
     * breaks existing keys.
     */
    String _VO_NAME_ = "_VO_NAME_";
    
    /**
     * Keys for opening a tab. The two title keys differ only in their language suffix.
     */
    String TAB_TITLE_EN = "tabTitle_EN";
    String TAB_TITLE_CN = "tabTitle_CN";
    String TASK_FLOW_PATH = "taskFlowPath";
    String OPEN_MANY_TAB = "openManyTab";
    /**
     * The key text is spelled as it stands here. Any stored or passed key must match it character
     * for character.
     */
    String RESPONSEBILITY_ID = "responsebility_Id";
    String TASK_FLOW_PARAMS = "taskFlow_Params";
    String FUNCTION_ID = "function_Id";
    

    //  0..
    Integer ZERO = 0;

    //  Y..
    String YES = "Y";

    //  N..
    String NO = "N";

    //  Success: 0.
    Integer SUCCESS = 0;

    //  Failure: -1.
    Integer FAILURE = -1;

    //  response.
    String RESPONSE_WINDOW = "RESPONSE";

    //  Rollback.
    String ROLLBACK = "Rollback";

    //  Commit.
    String COMMIT = "Commit";

    //  login page redirect param.
    String LOGIN_PAGE_REDIRECT_PARAM = "RedirectToLogin";

    /**
     * The trailing slash lets a flow name be appended directly. For example, this base plus
     * DYNAMIC_REPORT_USE_TABLE_FLOW_NAME plus DYNAMIC_TASKFLOW_END_XML gives
     * "/WEB-INF/saaf/common/ui/taskflows/report/DynamicPreviewReportUseTableFlow.xml#".
     */
    String DYNAMIC_REPORT_BASE_TASKFLOW_URL = "/WEB-INF/saaf/common/ui/taskflows/report/";
    
    String DYNAMIC_REPORT_USE_TABLE_FLOW_NAME = "DynamicPreviewReportUseTableFlow";
    
    String DYNAMIC_REPORT_USE_HIGHCHART_FLOW_NAME = "DynamicPreviewReportUseHighChartFlow";
    
    /**
     * In an ADF task flow reference, '#' separates the document path from the task flow id that
     * follows it.
     */
    String DYNAMIC_TASKFLOW_END_XML = ".xml#";
    
    
    //  Table id.
    String EXPORT_EXCEL_TABLE_ID = "exportTableId_";
    
    //  Export file type.
    String EXPORT_EXCEL_FILE_TYPLE = "exportFileType_";
    
    //  Attribute name of column in table.
    String EXPORT_EXCLE_ATTRIBUTE_NAME = "attributeName_";

    //  Exiting field edit, prompt whether to save.
    String ON_SAVE_DATA_WARNING = "OnSaveDataWarning";

    //  User clicks on the "Close" button.
    String CLOSE_BUTTON = "cbClose";

    //  Data is no longer valid.
    String RESET_WARNING = "ResetWarning";

    //  User clicks the "Reset" button.
    String RESET_BUTTON = "cbReset";

    //  The data will be deleted.
    String DELETE_WARNING = "DeleteWarning";

    //  Closes the pane or table.
    String CLOSE = "Close";

    //  Log Out
    String LOGOUT = "LOGOUT";

    //  Opening a table or row in that table.
    String OPEN = "OPEN";

    //  Invalid value entered.
    String INVALID_VALUE = "Invald Value";

    //  Workflow process id.
    String WORK_FLOW_PROG_ID = "WORK_FLOW_PROG_ID";

    //  current index in work flow params.
    String WORK_FLOW_PARAM_IDX = "WORK_FLOW_PARAM_IDX";

    //  Work flow case id, matching process id.
    String WORK_FLOW_CASE_ID = "WORK_FLOW_CASE_ID";

    //  Work flow application id.
    String WORK_FLOW_APP_ID = "WORK_FLOW_APP_ID";

    //  Work flow parameters
    String WORK_FLOW_PARAMS = "WORK_FLOW_PARAMS";

    //   Related parameters of work flow execution. Such as processing results, return parameters (try to avoid using it #{})
    String WORK_FLOW_ARGUMENT = "WORK_FLOW_ARGUMENT";

    //  Set work flow execution related parameters.
    String SET_WORK_FLOW_ARGUMENT = "SET_WORK_FLOW_ARGUMENT";
    //  Reset work flow execution related parameters.
    String RESET_WORK_FLOW_ARGUMENT = "RESET_WORK_FLOW_ARGUMENT";
    //  Set work flow parameters.
    String SET_WORK_FLOW_PARAMS = "SET_WORK_FLOW_PARAMS";
    //  Start work flow.
    String START_WORK_FLOW = "START_WORK_FLOW";
    //  End work flow.
    String TERMINATE_WORK_FLOW = "TERMINATE_WORK_FLOW";
    //  Destroy current windows
    String REMOVE_SCREEN = "REMOVE_SCREEN";
    //   Restart work flow.
    String RESTART_WORK_FLOW = "RESTART_WORK_FLOW";
    /**
     * Counterpart of REMOVE_SCREEN.
     */
    String ADD_SCREEN = "ADD_SCREEN";
    //  Initialize work flow interface.
    String INITIATE_WORK_FLOW = "INITIATE_WORK_FLOW";
    //  Workflow Management
    String WORK_FLOW_MANAGER_INTERNAL = "WORK_FLOW_MANAGER_INTERNAL";
    //  Set external reference id.
    String SET_EXTERNAL_REF_ID = "SET_EXTERNAL_REF_ID";

    //  event listener constants.

    //  CShuttle Component Remove Button.
    String CS_REMOVE = "CSREMOVE";

    //  ADF Table,ADF Tab,ADF Shuttle ,ADF Panel and other ADF Components occur ADF Events
    String EVENT_CLICK = "uiClicked";
    /**
     * EVENT_SAVE, EVENT_CLOSE and EVENT_EDIT have the same text as UI_SAVE, UI_CLOSE and UI_EDIT.
     * Code comparing event names cannot tell these pairs apart.
     */
    String EVENT_SAVE = "uiSave";
    String EVENT_ITEM_CHANGE = "uiItemChange";
    String EVENT_CLOSE = "uiClose";
    String EVENT_ADD = "uiAdd";
    String EVENT_DELETE = "uiDelete";
    String EVENT_DOUBLE_CLICKED = "uiDoubleClicked";
    String EVENT_EDIT = "uiEdit";
    String EVENT_OPEN = "uiOpen";
    String EVENT_RESET = "uiReset";
    String EVENT_ROW_FOCUS_CHANGED = "uiRowFocusChanged";
    String EVENT_ROW_FOCUS_CHANGING = "uiRowFocusChanging";
    String EVENT_SEARCH = "uiSearch";
    String EVENT_SORT = "uiSort";
    String EVENT_TAB_SELECTION_CHANGED = "uiTabSelectionChanged";
    String EVENT_VALIDATE = "uiValidate";
    String EVENT_RETRIEVE = "uiRetrieve";
    String EVENT_CASECOMMENTS = "uiCaseComments";
    //CShuttle Component Triggers ADF Button Add Event
    String EVENT_CB_CS_ADD = "CbCsAdd";
    //CShuttle Component Triggers ADF Button Add All Event
    String EVENT_CB_CS_ADD_ALL = "CbCsAddAll";
    //CShuttle Component Triggers ADF Button Remove Event
    String EVENT_CB_CS_REMOVE = "CbCsRemove";
    //CShuttle Component Triggers ADF Button Remove All Event
    String EVENT_CB_CS_REMOVE_ALL = "CbCsRemoveAll";
    /**
     * This text is longer than its constant name suggests. Match it through the constant, not by
     * rebuilding the string.
     */
    String EVENT_UPDATABLE_ITEM_CHANGE = "uiUpdatableTableItemChange";


    //  JSPX Components Generate Events ADF Events
    String UE_CB_CLICKED = "ueCbClicked";
    /**
     * Hook names all start with "ue" except UE_PRE_EDIT, whose value starts with a capital U.
     * String comparison is case-sensitive, so always compare through the constant.
     */
    String UE_CLEAR_COMPUTED = "ueClearComputed";
    String UE_CS_SETUP_CHOICES_SELECTED = "ueCsSetupChoicesSelected";
    String UE_CUSTOM_IMPORT = "ueCustomImport";
    String UE_GET_OPEN_PARAM = "ueGetOpenParam";
    String UE_ITEM_CHANGED = "ueItemChanged";
    String UE_POST_ADD = "uePostAdd";
    String UE_POST_DELETE = "uePostDelete";
    String UE_POST_EDIT = "uePostEdit";
    String UE_POST_OPEN = "uePostOpen";
    String UE_POST_QR = "uePostQr";
    String UE_POST_RESET = "uePostReset";
    String UE_POST_RETRIEVE = "uePostRetrieve";
    String UE_POST_SAVE = "uePostSave";
    String UE_POST_SEARCH = "uePostSearch";
    String UE_POST_VIEW_DELETED = "uePostViewDeleted";
    String UE_POST_VIEW_HISTORY = "uePostViewHistory";
    String UE_PRE_ADD = "uePreAdd";
    String UE_PRE_CLOSE = "uePreClose";
    String UE_PRE_DELETE = "uePreDelete";
    String UE_PRE_EDIT = "UePreEdit";
    String UE_PRE_OPEN = "uePreOpen";
    String UE_PRE_PRINT_DATA = "uePrePrintData";
    String UE_PRE_QR = "uePreQr";
    String UE_PRE_RESET = "uePreReset";
    String UE_PRE_RETRIEVE = "uePreRetrieve";
    String UE_PRE_SAVE = "uePreSave";
    String UE_PRE_SEARCH = "uePreSearch";
    String UE_PRE_VIEW_DELETED = "uePreViewDeleted";
    String UE_PRE_VIEW_HISTORY = "uePreViewHistory";
    String UE_DOUBLE_CLICKED = "ueDoubleClicked";
    String UE_ROW_FOCUS_CHANGED = "ueRowFocusChanged";
    String UE_ROW_FOCUS_CHANGING = "ueRowFocusChanging";
    String UE_SET_CLOSE_PARAM = "ueSetCloseParam";
    String UE_SORT = "ueSort";
    String UE_TAB_SELECTION_CHANGED = "ueTabSelectionChanged";
    String UE_TV_CLICKED = "ueTvClicked";
    String UE_TV_ITEM_COLLAPSED = "ueTvItemCollapsed";
    String UE_TV_ITEM_EXPANDED = "ueTvItemExpanded";
    String UE_TV_POPULATE = "ueTvPopulate";
    String UE_VALIDATE = "ueValidate";
    String UE_CLICKED = "ueClicked";
    String UE_SETUP_FIELD_HELP_PARMS = "ueSetupFieldHelpParms";
    String UE_CODE_GEN_ERROR = "ueCodeGenError";
    String UE_PRE_SPELL_CHECK = "uePreSpellcheck";
    String UE_POST_WINDOW_RETURN = "uePostWindowReturn";

    /**
     * These repeat values already defined under EVENT_. UI_QR_DETAILS is the only one with no
     * EVENT_ twin.
     */
    String UI_EDIT = "uiEdit";
    String UI_SAVE = "uiSave";
    String UI_CLOSE = "uiClose";
    String UI_QR_DETAILS = "uiQrDetails";

    //  Failure
    String MSG_FAILURE = "Failure";
    //  Reject the data value but allow the focus to change.
    String MSG_FAILURE_ALLOW_FOCUS = "Reject the data value but allow the focus to change";
    //  Re-enter
    String MSG_RE_ENTER = "ReEnter";
    //  continue
    String MSG_CONTINUE = "Continue";

    //  Currency field formatting default value.
    String CURRANCY_DEFAULT = "CURRANCY_DEFAULT";
    //  Currency field formatting does not contain the default values for the cents digits
    String CURRANCY_NO_CENTS = "CURRANCY_NO_CENTS";
    //  Digital field zero value assignment
    String NUMBER_ZERO = "NUMBER_ZERO";
    //   Numeric field blanks and non numeric characters assign null
    String NUMBER_BLANK = "NUMBER_BLANK";
    //  Character format output to file pipe separator
    String STRING_PIPE = "STRING_PIPE";
    //  String format output to a file with double quotes
    String STRING_DOUBLEQUOTES = "STRING_DOUBLEQUOTES";
    //  Strings are formatted to output to a file as carriage returns and line feeds, and are used in situations where the carriage is stripped or added
    String STRING_CARRIAGE_RETURN = "STRING_CARRIAGE_RETURN";
    //  Character format to a file with spaces
    String STRING_SPACES = "STRING_SPACES";

    //  Workflow message key.
    String MSG_WORKFLOW = "WorkflowMessage";

    //  read-only access
    String READONLY_ACCESS = "R";
    //  Modifiable access
    String UPDATABLE_ACCESS = "U";

    //  Group boxes and drop-down menus select All.
    String LOV_ALL_DESC = "All";
    //  the value of group boxes and drop-down menus corresponding to All.
    Integer LOV_ALL_CODE = 999991;
    //  The default number of rows for the ADF Table control.
    int DEFAULT_PAGE_ROWS = 10;


    // Ajax  constant

    String JSON_STATUS_ = "status";
    /**
     * The JSON key text is shorter than the constant names; for example, the message key is "msg".
     * Clients read these exact keys.
     */
    String JSON_MESSAGE_ = "msg";
    String JSON_COUNT_ = "count";
    String JSON_DATA_ = "data";
    
}
