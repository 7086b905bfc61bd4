package JalbeVio.Endgame.cursors;

import JalbeVio.Endgame.Database.Page.Record;

/**
 * Holds a current page record and an array of page records.
 */
public class PageBuffer
{
  public Record page;
  Record[] pages;

  /**
   * Package-private, so only classes in the cursors package build buffers.
   */
  PageBuffer(int i)
  {
    // Room for i + 1 records, so indexes 0 through i are all valid.
    this.pages=new Record[i+1];
    this.page=new Record();
  }
}
