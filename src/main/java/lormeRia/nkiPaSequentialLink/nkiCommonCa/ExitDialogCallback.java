package lormeRia.nkiPaSequentialLink.nkiCommonCa;

 /**
   * @desc 退出弹框回调接口
   */
  public interface ExitDialogCallback {

      /**
       * 显示弹框回调
       */
      void showDialog();

      /**
       * 确认退出回调
       */
      void confirmExit();

      /**
       * 取消退出回调
       */
      void cancelExit();

  }
