package com.dalvedor.service;

public final class R {
  private R() {}
  
  public static final class layout {
    public static final int act_debug_exception = 2131558428;
    
    private layout() {}
  }
  
  public static final class id {
    public static final int tvCopy = 2131366883;
    
    public static final int tvFinish = 2131367009;
    
    public static final int tvSt = 2131367522;
    
    private id() {}
  }
}
