/*
 * Database step that turns the rows queued in offline_signal_contents into one OfflineSignalStats
 * report, then empties the queue. Each stored blob is parsed into a SignalEntry. The report
 * gathers package name, device model, the stored failed and total counters, the parsed entries,
 * the current time and the last successful request time, and is recorded with a ClientInfo on the
 * manager's event logger. The newest successful request time is written back, and only after that
 * are the rows deleted and both counters reset to 0.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class OfflineSignalUploader implements DbFunction {
  public final OfflineSignalManager uploader;

  public OfflineSignalUploader(OfflineSignalManager manager) {
    this.uploader = manager;
  }

  /**
   * The argument must be the open SQLiteDatabase. All reads, updates and deletes happen on it, and
   * the method returns null.
   */
  @Override
  public final Object apply(Object p) {
      OfflineSignalManager uploader = this.uploader;
      SQLiteDatabase database = (SQLiteDatabase) p;
      if (uploader == null) {
          throw null;
      } else {
          ArrayList arrayList = new ArrayList();
          Cursor query = database.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
          while (query.moveToNext()) {
              byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));

              // 获得字节数据
              try {
                  // A blob that fails to parse is logged and skipped, so one bad row does not stop
                  // the rest. It is still removed by the unconditional delete at the end.
                  ProtoMessage g = ProtoMessage.parseFrom(OfflineSignalStats.SignalEntry.defaultInstance, blob, blob.length, ProtoExtensions.getEmpty());
                  ProtoMessage.checkInitialized(g);
                  arrayList.add((OfflineSignalStats.SignalEntry) g);

              } catch (ProtoParseException e) {
                  CommonUtils.logMessage("Unable to deserialize proto from offline signals database:");
                  CommonUtils.logMessage(e.getMessage());
              }
              // 添加进去
          }
          query.close();

          OfflineSignalStats.Builder builder = (OfflineSignalStats.Builder) OfflineSignalStats.defaultInstance.createBuilder();
          String packageName = uploader.context.getPackageName();

          // Each edit below repeats this check, calling copyOnWrite and clearing isBuilt when the
          // builder has already been built, before it writes to builder.instance.
          if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
          }
          OfflineSignalStats.setPackageName((OfflineSignalStats) builder.instance, packageName);
          String str = Build.MODEL;

          if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
          }
          OfflineSignalStats.setModel((OfflineSignalStats) builder.instance, str);
          // Statistic 0 goes into failedRequests and statistic 1 below into totalRequests. Both
          // are read here, before the final updates set them to 0.
          int failedCount = CommonUtils.readStatistic(database, 0);

          if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
          }
          OfflineSignalStats stats1 = (OfflineSignalStats) builder.instance;
          // Bits in bitField0 mark which optional fields are set: 1 for failedRequests, 2 for
          // totalRequests, 4 for timestamp and 32 for lastSuccessfulRequestTime.
          stats1.bitField0 |= 1;
          stats1.failedRequests = failedCount;
          if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
          }
          OfflineSignalStats stats2 = (OfflineSignalStats) builder.instance;
          // If the current entries list cannot be modified, it is replaced by a mutable copy
          // before anything is appended.
          if (!stats2.entries.isModifiable()) {
              stats2.entries = ProtoMessage.mutableCopy(stats2.entries);
          }
          List entries = stats2.entries;
          ProtoChecks.checkNotNull(arrayList);
          // The append path depends on the source list's type. In the two element-by-element
          // paths, a null element removes whatever this call had already added and throws a
          // NullPointerException naming its index among the new elements; for example, a null
          // third element reports index 2.
          if (arrayList instanceof StringListView) {
              List elements = ((StringListView) arrayList).getUnderlyingElements();
              int size = entries.size();
              for (Object element : elements) {
                  if (element == null) {
                      int size2 = entries.size() - size;
                      String str2 = "Element at index ";
                      StringBuilder message = new StringBuilder(37);
                      message.append(str2);
                      message.append(size2);
                      message.append(" is null.");
                      StringListView stringList = (StringListView) entries;
                      for (int size3 = stringList.size() - 1; size3 >= size; size3--) {
                          stringList.remove(size3);
                      }
                      throw new NullPointerException(message.toString());
                  }
                  if (element instanceof ByteChunk) {
                      ((StringListView) entries).addBytes((ByteChunk) element);
                  } else {
                      ((StringListView) entries).add((String) element);
                  }
              }
          } else if (arrayList instanceof PrimitiveList) {
              entries.addAll(arrayList);
          } else {
              // Growing an ArrayList target once, before the loop, avoids repeated resizing as
              // entries are added.
              if (entries instanceof ArrayList) {
                  ((ArrayList) entries).ensureCapacity(entries.size() + arrayList.size());
              }
              int size2 = entries.size();
              for (Object element : arrayList) {
                  if (element == null) {
                      int size3 = entries.size() - size2;
                      String str3 = "Element at index ";
                      StringBuilder message = new StringBuilder(37);
                      message.append(str3);
                      message.append(size3);
                      message.append(" is null.");
                      for (int size4 = entries.size() - 1; size4 >= size2; size4--) {
                          entries.remove(size4);
                      }
                      throw new NullPointerException(message.toString());
                  }
                  entries.add(element);
              }
          }
          int totalCount = CommonUtils.readStatistic(database, 1);
          if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
          }
          OfflineSignalStats stats3 = (OfflineSignalStats) builder.instance;
          stats3.bitField0 |= 2;
          stats3.totalRequests = totalCount;
          // The timestamp is taken from the clock held by ServiceRegistry.
          long now = ServiceRegistry.instance.clock.currentTimeMillis();
          if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
          }
          OfflineSignalStats stats4 = (OfflineSignalStats) builder.instance;
          stats4.bitField0 |= 4;
          stats4.timestamp = now;
          // Statistic 2 is the last successful request time. With no row it stays 0; otherwise the
          // first row's value column is used.
          Cursor statCursor = CommonUtils.queryStatistic(database, 2);
          long lastSuccess = 0L;
          if (statCursor.getCount() > 0) {
              statCursor.moveToNext();
              lastSuccess = 0L + statCursor.getLong(statCursor.getColumnIndexOrThrow("value"));
          }
          statCursor.close();
          if (builder.isBuilt) {
              builder.copyOnWrite();
              builder.isBuilt = false;
          }
          OfflineSignalStats stats5 = (OfflineSignalStats) builder.instance;
          stats5.bitField0 |= 32;
          stats5.lastSuccessfulRequestTime = lastSuccess;
          // The report is built before the loop below updates the database, so it carries the
          // previously stored last-success time.
          OfflineSignalStats result = (OfflineSignalStats) builder.build();
          int size5 = arrayList.size();
          long latest = 0;
          int i = 0;
          while (i < size5) {
              Object obj = arrayList.get(i); // 请注意arrayList中的元素
              i++;
              OfflineSignalStats.SignalEntry entry = (OfflineSignalStats.SignalEntry) obj;
              // Status numbers with no known mapping count as false, so only entries marked true
              // are considered. For example, true entries at 100 and 250 and a false one at 300
              // give latest = 250.
              ProtoBoolean status = ProtoBoolean.fromNumber(entry.status);
              if (status == null) {
                  status = ProtoBoolean.ENUM_FALSE;
              }
              if (status == ProtoBoolean.ENUM_TRUE) {
                  long requestTime = entry.requestTime;
                  if (requestTime > latest) {
                      latest = requestTime;
                  }
              }
          }
          // If no entry succeeded, latest stays 0 and the stored last successful request time is
          // left as it was.
          if (latest != 0) {
              ContentValues contentValues = new ContentValues();
              contentValues.put("value", Long.valueOf(latest));
              database.update("offline_signal_statistics", contentValues, "statistic_name = 'last_successful_request_time'", null);
          }
          uploader.eventLogger.record(new StatsUpdate(result));

          ClientInfo clientInfo = new ClientInfo();
          clientInfo.primaryCode = uploader.statusInfo.primaryCode;
          clientInfo.secondaryCode = uploader.statusInfo.secondaryCode;
          // mode is 0 when the status info's defaultMode is set, and 2 otherwise.
          clientInfo.mode = uploader.statusInfo.defaultMode ? 0 : 2;
          uploader.eventLogger.record(new ClientInfoUpdate(clientInfo));
          // 上报
          uploader.eventLogger.log(EventType.OFFLINE_UPLOAD);
          // 删除
          database.delete("offline_signal_contents", null, null);
          // With the queue deleted, these updates set failed_requests and total_requests back to
          // 0, so the next report counts from zero.
          ContentValues contentValues2 = new ContentValues();
          contentValues2.put("value", Integer.valueOf(0));
          String str4 = "statistic_name = ?";
          database.update("offline_signal_statistics", contentValues2, str4, new String[]{"failed_requests"});
          ContentValues contentValues3 = new ContentValues();
          contentValues3.put("value", Integer.valueOf(0));
          database.update("offline_signal_statistics", contentValues3, "statistic_name = ?", new String[]{"total_requests"});
          return null;
      }

  }
}
