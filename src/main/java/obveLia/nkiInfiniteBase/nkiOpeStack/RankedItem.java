/*
 * Ranks ad entries by how often each was shown compared with its priority share. setOffset must
 * come before setRatio, because setRatio subtracts the current offset. compareTo sorts ascending
 * by ratio, so the lowest ratio sorts first, meaning items shown less than their share. The
 * name-only constructor gives priority 0 and pinned true. setPriority clears the pin, and pin
 * zeroes the priority.
 */
package obveLia.nkiInfiniteBase.nkiOpeStack;

public class RankedItem implements Comparable {
  // how many times this item was shown
  private int showCount;
  private String name;
  private int priority;
  // showCount relative to the given total, minus offset; used for ordering
  private double ratio;
  private boolean pinned;
  // priority relative to the given total
  private double offset;

  @Override public int compareTo(Object o) {
    RankedItem item = (RankedItem) o;

    return compareByRatio(item);
  }

  public RankedItem(String name) {
    this(name, 0, true);
  }

  public RankedItem(String name, int priority) {
    this(name, priority, false);
  }

  public RankedItem(String name, int priority, boolean pinned) {
    this.name = name;
    this.priority = priority;
    this.pinned = pinned;
    this.offset = 0;
    this.ratio = 0;
    this.showCount = 0;
  }

  public double getRatio() {
    return (ratio);
  }

  public void setRatio(double good) {
    // A total of zero or less gives a share of 0. With showCount 5, total 20 and offset 0.3, the
    // share is 0.25 and the ratio is -0.05.
    double rat = (good > 0) ? ((double) showCount) / good : 0;
    ratio = rat - this.offset;
  }

  public int getShowCount() {
    return (showCount);
  }

  public void incrementShowCount() {
    showCount++;
  }

  public String getName() {
    return (name);
  }

  public int getPriority() {
    return (priority);
  }

  public void setPriority(int priority) {
    this.priority = priority;
    this.pinned = false;
  }

  public void pin() {
    priority = 0;
    this.pinned = true;
  }

  public boolean isPinned() {
    return pinned;
  }

  public double getOffset(){
    return offset;
  }

  public void setOffset(double total){
    if(total <= 0.0){
      this.offset = 0.0;
    } else {
      // For example, priority 30 with a total of 100 gives an offset of 0.3.
      this.offset = priority / total;
    }
  }

  @Override public String toString() {
    return this.getName()+": value为: " + this.getOffset() +"comparValue为:"+ this.getRatio() + "showCount为:" +this.getShowCount()+"测试QZX";
  }

  public int compareByRatio(RankedItem i2) {
    // Equal ratios return 0, and a lower ratio than the other item's returns -1.
    if (i2.getRatio() > this.getRatio()) return -1;
    else if (i2.getRatio() == this.getRatio()) return 0;
    else return 1;
  }
}
