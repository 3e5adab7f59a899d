/*
 * Keeps the restaurant's active quest list, built from the static Quest.datas table, plus one
 * completion flag per table entry. addTaskOnce and addTask_Repeat pick eligible quest indices,
 * drop any that clash with active tasks, and append new Task objects that at once check whether
 * the game already meets their goal. Game events reach checkTaskFinish with a goal type and value,
 * and each matching Task updates its progress and may finish, expire or be removed. Quest.datas
 * must be loaded before construction, and the constructor must run before any static helper, since
 * those go through the shared instance.
 */
package com.ralrelio.Restaurant;

import com.badlogic.gdx.utils.IntArray;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.ralrelio.food.FoodManager;
import com.ralrelio.gameData.Quest;
import com.ralrelio.lan.Lan;
import com.ralrelio.mapParse.BaseMapManager;
import com.ralrelio.medio.DSound;
import com.ralrelio.person.Staff;

import java.io.DataInputStream;
import java.util.Vector;

public class RestTask {
	/**
	 * Set by each construction, so the static helpers always act on the most recently built
	 * RestTask.
	 */
	public static RestTask instance;
	/**
	 * Compared against Quest.datas[i].Type to decide eligibility and whether finishing a task sets
	 * isLastTaskFinish.
	 */
	public static final byte Task_Once = 1;
	public static final byte Task_Repeat = 2;
	
	/**
	 * 任务奖励金币
	 */
	public static final int Task_ReWard_Glod = 1;
	/**
	 * 任务奖励优惠券
	 */
	public static final int Task_ReWard_Coupon = 2;
	/**
	 * 任务奖励人气值
	 */
	public static final int Task_ReWard_Popular = 3;
	
	/**
	 * 任务奖励菜单
	 */
	public static final int Task_ReWard_Menu = 4;
	/**
	 * 任务类型 ---获得利润总数
	 */
	public static final int Task_Type_Profit = 16;
	/**
	 * 任务类型 ---累计支付金额
	 */
	public static final int Task_Type_Pay = 17;
	/**
	 * 任务类型 ---获得收入总数
	 */
	public static final int Task_Type_InCome = 18;
	/**
	 * 任务类型 ---进入店铺的顾客数
	 */
	public static final int Task_Type_Customer = 19;
	/**
	 * 任务类型 ---招揽或者训练普通员工
	 */
	public static final int Task_Type_ObtainStaffNumal = 20;
	/**
	 * 任务类型 ---获取优惠券
	 */
	public static final int Task_Type_ObtainStaffCoupon = 21;
	/**
	 * 任务类型 --达到训练次数
	 */
	public static final int Task_Type_TrainType = 22;
	/**
	 * 任务类型 -----菜单达到某个星级
	 */
	public static final int Task_Type_ToOneNum = 23;
	/**
	 * 任务类型 ---升级店铺星级
	 */
	public static final int Task_Type_UpdateStar = 24;
	/**
	 * 任务类型 ---累计支出金额
	 */
	public static final int Task_Type_PayMoney = 25;
	/**
	 * 任务类型 ---获取评论截屏数
	 */
	public static final int Task_Type_CapScreenNum = 26;
	/**
	 * 任务类型 ---训练或者招员工次数达到
	 */
	public static final int Task_Type_11GetStaffTimes = 27;
	/**
	 * 任务类型 ---购买材料数量
	 */
	public static final int Task_Type_BuyMaterial = 28;
	/**
	 * 任务类型 ---店面大改造
	 */
	public static final int Task_Type_UpdataRest = 29;
	/**
	 * 任务类型 ---建立主打菜单
	 */
	public static final int Task_Type_SETMAINMENU = 30;
	
	/**
	 * getTaskValue adds each event's value to taskPro and finishes once it reaches GoalValue.
	 */
	public static final int Task_Type_STAFFHAPPY = 31;
	/**
	 * 任务类型 ---购买装修墙纸
	 */
	public static final int Task_Type_BuyIdWall = 3;
	/**
	 * 任务类型 ---购买地板
	 */
	public static final int Task_Type_BuyIdFloor = 5;
	/**
	 * 任务类型 ---升级员工
	 */
	public static final int Task_Type_UpdateStaff = 9;
	/**
	 * 任务类型 ---购买桌椅
	 */
	public static final int Task_Type_BuyAnyDesk = 1;
	
	/**
	 * checkFinished finishes this type when the menu named by GoalValue has a level above zero.
	 */
	public static final int Task_Type_StudeMenu = 11;
	
	/**
	 * checkFinished finishes this type when the menu named by GoalValue has reached level 2.
	 */
	public static final int Task_Type_UpdateMenuLv2 = 12;
	/**
	 * 使用宣传物品种类
	 */
	public static final int Task_Type_UseAdKind = 14;
	/**
	 * 当前任务
	 */
	
	private Vector<Task> vTask = null;
	
	
	/**
	 * Set true when a non-Once task finishes and false when one fails; a true value makes the next
	 * addTask_Repeat call clear it and add nothing.
	 */
	public boolean isLastTaskFinish = false;
	
	/**
	 * Indexed by quest position in Quest.datas; true once that quest finishes or its reward is
	 * taken, and read as the prerequisite check for later quests.
	 */
	public boolean[] taskState;
	
	public RestTask(){
		instance = this;
		vTask = new Vector<Task>();
		taskState = new boolean[Quest.datas.length];
	}
	
	/**
	 * The shared instance is kept; only the list and the flags start over.
	 */
	public void resetData(){
		vTask.clear();
		isLastTaskFinish = false;
		taskState = new boolean[Quest.datas.length];
	}
	
	/**
	 * Adds every eligible quest, not just one. Eligible means either no prerequisite (PreQuest ==
	 * -1) and not yet flagged, or a flagged prerequisite, Type Once and not yet flagged.
	 */
	public void addTaskOnce(){
		System.out.println("添加任务 ONCE");
		IntArray sT = new IntArray();
		for(int i = 0,size = Quest.datas.length;i < size;i++){
			if(Quest.datas[i].PreQuest == -1){
				if(taskState[i] == false){
					sT.add(i);
				}
			}else{
				if(taskState[Quest.datas[i].PreQuest] == true
						&& Quest.datas[i].Type == Task_Once){
					if(Quest.datas[i].Type== Task_Repeat){
						sT.add(i);
					}else if(Quest.datas[i].Type== Task_Once){
						if(taskState[i] == false){
							sT.add(i);
						}
					}
				}
			}
		}
		
		// Drops candidates whose quest index matches an active task's taskId so a quest is never
		// listed twice; the backward walk keeps removeIndex from skipping entries.
		for(int i = 0,size = vTask.size();i < size;i++){
			int type = vTask.get(i).taskId;
			for(int j = sT.size - 1;j >= 0;j--){
				if(sT.get(j) == type){
					sT.removeIndex(j);
				}
			}
		}
		
		if(sT.size > 0){
			int id = 0;
			// Start time is stored in game hours; remainHour measures elapsed time from it.
			int time = RestTimeHandler.getInstance().getCurrentHour();
			
			for(int i = 0;i < sT.size;i++){
				id = sT.get(i);
				Task task = new Task((byte)Quest.datas[id].GoalType,Quest.datas[id].Id,0,time);
				vTask.add(task);
				// Finishes the new task at once if the game already meets its goal, for example a
				// floor that is already owned.
				task.checkFinished();
			}
			System.out.println("添加任务 ONCE   成功");
		}else{
			System.err.println("没有适合的任务");
		}
		
	}
	
	public void addTask_Repeat(){
		System.out.println("添加任务 REPEAT");
		// After a repeatable task finishes, one call is spent here clearing the flag, and a new
		// task only comes on the next call.
		if(!isLastTaskFinish){
			IntArray sT = new IntArray();
			for(int i = 0,size = Quest.datas.length;i < size;i++){
				if(Quest.datas[i].PreQuest == -1){
					if(taskState[i] == false){
						sT.add(i);
					}
				}else{
					if(taskState[Quest.datas[i].PreQuest] == true && Quest.datas[i].Type == Task_Repeat){
						if(Quest.datas[i].Type== Task_Repeat){
							sT.add(i);
						}else if(Quest.datas[i].Type== Task_Once){
							if(taskState[i] == false){
								sT.add(i);
							}
						}
					}
				}
			}
			
			// Unlike addTaskOnce, this filter compares goal types. A candidate sharing a GoalType
			// with any active task is dropped, so the added task's goal type differs from every
			// active one.
			for(int i = 0,size = vTask.size();i < size;i++){
				int type = Quest.datas[vTask.get(i).taskId].GoalType;
				for(int j = sT.size - 1;j >= 0;j--){
					int goal = Quest.datas[sT.get(j)].GoalType;
					if(goal == type){
						sT.removeIndex(j);
					}
				}
			}
			
			int size = sT.size;
			if(size <= 0){
				System.err.println("没有适合的任务");
				return;
			}
			
			int type = 0;
			
			// Weighted pick by Percentage. With weights 10, 30 and 60, max is 100, and a roll of
			// 35 passes 10 but is below the running sum 40, so the second candidate is chosen. If
			// no running sum exceeds the roll, type stays 0 and quest index 0 is used.
			int max = 0;
			for(int i = 0;i < size;i++){
				max += Quest.datas[sT.get(i)].Percentage;
			}
			int randType = Tool.getRandom(max);
			int compare = 0;
			for(int i = 0;i < size;i++){
				int val = sT.get(i);
				compare += Quest.datas[val].Percentage;
				if(randType < compare){
					type = val;
					break;
				}
			}
			
			// GoalType is narrowed to byte; every goal type constant shown fits in a byte.
			byte idType = (byte) Quest.datas[type].GoalType;
			
			int time = RestTimeHandler.getInstance().getCurrentHour();
			Task task = new Task(idType,type,0,time);
			vTask.add(task);
			task.checkFinished();
			System.out.println("添加任务 REPEAT  成功");
		}else{
			isLastTaskFinish = false;
		}
	}
	
	/**
	 * Removing a task that is not in the list does nothing and prints nothing.
	 */
	public void delTask(Task task){
		if(vTask.contains(task)){
			vTask.remove(task);
			System.out.println("移除了"+Quest.datas[task.taskId].Name);
		}
	}
	
	/**
	 * taskId here is a position in vTask, not a Quest.datas index.
	 */
	public static void addTask(int taskId ,int proAdd){
		instance.vTask.get(taskId).AddPro(proAdd);
	}
	
	/**
	 * Takes a vTask position, like addTask, and passes the value through the same AddPro call.
	 */
	public static void setTask(int taskId ,int pro){
		instance.vTask.get(taskId).AddPro(pro);
	}
	
	public static void FinishTask(int taskId){
		instance.vTask.get(taskId).finishTask();
	}
	
	/**
	 * Walks backwards because checkIsFinish can remove the current task through delTask, which
	 * shifts later entries.
	 */
	public void checkTaskFinish(int taskType,int value){
		int size = vTask.size();
		for(int i = size - 1; i >= 0;i--){
			Task task = vTask.get(i);
			task.checkIsFinish(taskType,value);
		}
	}
	
	public static Vector<Task> getTaskVector(){
		return instance.vTask;
	}
	
	/**
	 * isOutTime removes an expired task as a side effect, so after each removal the size is reread
	 * and the scan restarts at 0; it ends after a full pass with no expiry.
	 */
	public static void flushTask(){
		int size = instance.vTask.size();
		
		for(int i = 0; i < size;){
			Task task = instance.vTask.get(i);
			if(task.isOutTime()){
				size = instance.vTask.size();
				i = 0;
				
				System.out.println("任务=="+Quest.datas[task.taskId].Name + "  过期");
			}else{
				i++;
			}
		}
	}
	
	/**
	 * True when any task is finished but its reward has not been claimed.
	 */
	public boolean isHaveFinish(){
		int size = vTask.size();
		for(int i = 0;i < size;i++){
			if(vTask.get(i).isFinish && !vTask.get(i).isObtainReward){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * An inner, non-static class, so every Task reads and writes the owning RestTask's vTask,
	 * taskState and isLastTaskFinish.
	 */
	public class Task {
		public byte taskType;
		public int taskId;
		public int taskPro;
		public int taskStartTime;
		public boolean isFinish = false;
		public boolean isObtainReward = false;
		
		/**
		 * Sentinel results of getTaskValue, compared only in checkIsFinish.
		 */
		private static final int TaskUnFinishFlag = -99;
		private static final int TaskFinishFlag = -100;
		
		/**
		 * Used by RestTask.loadGame; fields are filled by Task.loadGame right after.
		 */
		public Task(){
			
		}
		
		public Task(byte _taskType ,int _taskId,int pro,int time){
			setTask(_taskType,_taskId,pro,time);
		}
		
		public void setTask(byte _taskType ,int _taskId,int pro,int time){
			taskType = _taskType;
			taskPro = pro;
			taskId = _taskId;
			taskStartTime = time;
		}
		
		/**
		 * Checks goal types that reflect current game state without waiting for an event. Types
		 * not listed, and BuyAnyDesk, do nothing here. BuyMaterial only asks RestData to re-check
		 * and does not touch this task directly.
		 */
		public void checkFinished(){
			int type = taskType;
			switch(type){
			case RestTask.Task_Type_BuyAnyDesk:
				break;
			case RestTask.Task_Type_UpdateStaff:
				Vector<Staff> stf = BaseMapManager.instance.peronHandler.getStaffVector();
				// Starting at 1 means an empty staff list still reports progress 1. Example: staff
				// levels 2 and 4 give 4, which finishes through setPro if GoalValue is 4 or less.
				int max = 1;
				for(int i = 0;i < stf.size();i++){
					max = Math.max(max, stf.get(i).level);
				}
				
				System.out.println("升级员工   最大等级====="+max);
				
				setPro(max);
				break;
			case RestTask.Task_Type_BuyIdFloor:
				// The floor check passes GoalValue - 1, while the wall check below passes
				// GoalValue unchanged.
				if(RestData.instance.isHaveFloor(Quest.datas[taskId].GoalValue - 1)){
					finishTask();
				}
				break;
			case RestTask.Task_Type_BuyIdWall:
				if(RestData.instance.isHaveWall(Quest.datas[taskId].GoalValue)){
					finishTask();
				}
				break;
			case RestTask.Task_Type_StudeMenu:
				int menuLv = FoodManager.instance.getMenuLevel(Quest.datas[taskId].GoalValue);
				if(menuLv > 0){
					finishTask();
				}
				break;
			case RestTask.Task_Type_UpdateMenuLv2:
				int menuLv2 = FoodManager.instance.getMenuLevel(Quest.datas[taskId].GoalValue);
				if(menuLv2 >= 2){
					finishTask();
				}
				break;
			case RestTask.Task_Type_BuyMaterial:
				RestData.instance.checkFoodAchieve();
				break;
			case RestTask.Task_Type_UpdataRest:
				// Any mission value above zero counts as done, whatever GoalValue holds.
				if(RestMapManager.instance.mission > 0){
					finishTask();
				}
				break;
			case RestTask.Task_Type_SETMAINMENU:
				byte[] mainmenu = FoodManager.instance.getMainMenu();
				for(int i = 0; i < mainmenu.length; i++){
					if(mainmenu[i] == Quest.datas[taskId].GoalValue){
						finishTask();
						break;
					}
				}
				
				break;
			}
		}
		
		/**
		 * The parameters shadow the fields of the same name. Cumulative types add the value to
		 * taskPro; Pay, InCome and Customer replace taskPro with it; exact-match types compare the
		 * value to GoalValue without storing it. Example: BuyAnyDesk with GoalValue 5 gets events
		 * of 2 and then 3, so taskPro reaches 5 and the finish flag is returned.
		 */
		public int getTaskValue(int taskType,int taskId,int value){
			int type = taskType;
			int id = taskId;
			int add = value;
			
			int goalValue = Quest.datas[taskId].GoalValue;
			
			if(type == RestTask.Task_Type_BuyAnyDesk){
				//购买桌椅
				taskPro += add;
				if(taskPro >= Quest.datas[id].GoalValue){
					return TaskFinishFlag;
				}
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_BuyIdWall){
				//购买装修墙纸
				if(add == Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_BuyIdFloor){
				//购买地板
				if(add == Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_UpdateStaff){
				//升级员工
				setPro(add);
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_StudeMenu){
				//学会菜单
				if(add== Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_UpdateMenuLv2){
				//菜单升级
				if(add>= Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_UseAdKind){
				//使用宣传物品种类
				if(add== Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_Profit){
				//获得利润总数
				// Once the goal is reached, taskPro keeps that value, which checkIsFinish reads
				// near expiry.
				if(taskPro < Quest.datas[id].GoalValue)
					taskPro = add;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_Pay){
				//累计支付金额
				taskPro = add;
				if(taskPro >= Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_InCome){
				//获得收入总数
				taskPro = add;
				
				if(taskPro >= Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_Customer){
				//进入店铺的顾客数
				taskPro = add;
				if(taskPro >= Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_ObtainStaffNumal){
				//招揽或者训练普通员工
				taskPro += add;
				if(taskPro >= Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_ObtainStaffCoupon){
				//获取优惠券
				taskPro += add;
				if(taskPro >= Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_TrainType){
				//达到训练次数
				if(add == Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_ToOneNum){
				//菜单达到某个星级
				taskPro += add;
				if(taskPro >= Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_UpdateStar){
				//升级店铺星级
				return TaskFinishFlag;
			}else if(type == RestTask.Task_Type_PayMoney){
				//累计支出金额
				if(add>= Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_CapScreenNum){
				//获取评论截屏数
				return TaskFinishFlag;
			}else if(type == RestTask.Task_Type_11GetStaffTimes){
				//训练或者招员工次数达到
				taskPro += add;
				if(taskPro >= goalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_BuyMaterial){
				//购买材料数量
				System.out.println("inValue==-------------------------===="+add+"  "+ goalValue);
				// Falls through to the unfinished flag; finishing for this type happens only
				// inside setPro.
				setPro(add);
			}else if(type == RestTask.Task_Type_UpdataRest){
				//新店面大升级
				if(add>= goalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}else if(type == RestTask.Task_Type_SETMAINMENU){
				// Ignores the value and finishes when GoalValue appears among the current main
				// menu entries.
				byte[] mainmenu = FoodManager.instance.getMainMenu();
				for(int i = 0; i < mainmenu.length; i++){
					if(mainmenu[i] == Quest.datas[id].GoalValue){
						return TaskFinishFlag;
					}
				}
			}else if(type == RestTask.Task_Type_STAFFHAPPY){
				//增加快乐员工
				taskPro += add;
				if(taskPro >= Quest.datas[id].GoalValue)
					return TaskFinishFlag;
				return TaskUnFinishFlag;
			}
			return TaskUnFinishFlag;
		}

		
		/**
		 * 判定任务是否完成
		 */
		public void checkIsFinish(int type,int value){
			// Finished tasks and events of another goal type are ignored.
			if(isFinish){
				return ;
			}
			
			if(type != taskType){
				return ;
			}
			
			// isOutTime removes the task when it has expired, and then no progress is recorded.
			boolean isOutTime = isOutTime();
			if(!isOutTime){
				int flag = getTaskValue(type,taskId,value);
				if(flag == TaskFinishFlag){
					finishTask();
				}else{
					// Profit tasks never report finished from getTaskValue. Inside the last 24
					// hours, taskPro at or above GoalValue finishes the task;
					// otherwise it is removed as failed.
					if(taskType == RestTask.Task_Type_Profit){
						// Example: Time 3 days gives 72 hours. With 20 hours left, taskPro 500 and
						// GoalValue 400, the task finishes; with taskPro 300 it is removed.
						int diff = remainHour();
						if(diff < 24){
							if(taskPro >= Quest.datas[taskId].GoalValue){
								finish();
							}else{
								unFInish();
							}
						}
					}
				}
			}
		}
		
		/**
		 * 判断任务是否过期，过期则移除
		 */
		public boolean isOutTime(){
			// Only quests with Time above zero can expire. isFinish is not checked, so a finished
			// task whose reward is unclaimed is removed too once time runs out.
			boolean isOutTime = false;
			//判断是否过期
			if(Quest.datas[taskId].Time > 0){
				//有过期时间
				int time = remainHour();
				if(time <= 0){
					//过期了
					unFInish();
					isOutTime = true;
				}
			}
			return isOutTime;
		}
		
		/**
		 * Time is in days. Example: Time 2 gives 48 hours; started at hour 100 and now at hour
		 * 130, 18 hours remain. A value of 1000 for untimed quests keeps them out of both the
		 * expiry check and the 24-hour profit window.
		 */
		public int remainHour(){
			if(Quest.datas[taskId].Time <= 0){
				return 1000;
			}
			int targetHour = Quest.datas[taskId].Time * 24;
			int endTime = RestTimeHandler.getInstance().getCurrentHour();
			int alreadyUsed = endTime - taskStartTime;
			int diff = targetHour - alreadyUsed;
			return diff;
		}
		
		/**
		 * Clearing the flag lets the next addTask_Repeat call add a task right away.
		 */
		public void unFInish(){
			//没有完成 移除任务
			delTask(this);
			
			if(Quest.datas[taskId].Type != Task_Once){
				isLastTaskFinish = false;
			}
		}
		
		public void finish(){
			finishTask();
			
			if(Quest.datas[taskId].Type != Task_Once){
				isLastTaskFinish = true;
			}
		}
		
		/**
		 * Idempotent: only the first call flags the quest, posts the message and, for non-Once
		 * quests, sets isLastTaskFinish.
		 */
		public void finishTask(){
			if(!isFinish ){
				isFinish = true;
				isObtainReward = false;
				taskState[taskId] = true;
				RestMapManager.inform.addMessage(Lan.taskText[0]+Quest.datas[taskId].Name+Lan.taskText[1], -1);
				
				if(Quest.datas[taskId].Type !=  Task_Once){
					isLastTaskFinish = true;
				}
			}
		}
		
		public boolean isFinish(){
			return isFinish;
		}
		
		/**
		 * Reward types outside 1 to 4 pay nothing but still mark the reward as claimed. Claiming a
		 * Once quest calls addTaskOnce, which can unlock quests whose PreQuest is this one.
		 */
		public void obtainsReward(){
			if(isFinish && !isObtainReward){
				//奖励
				if(Quest.datas[taskId].RewardType == Task_ReWard_Glod){
					//发放金币
					
					RestData.instance.addGold(Quest.datas[taskId].RewardValue,RestData.DETAIL_P_TASK);
					
				}else if(Quest.datas[taskId].RewardType == Task_ReWard_Coupon){
					RestData.instance.addCouponFree(Quest.datas[taskId].RewardValue);
				}else if(Quest.datas[taskId].RewardType == Task_ReWard_Popular){
					RestData.instance.addPopular(Quest.datas[taskId].RewardValue);
				}else if(Quest.datas[taskId].RewardType == Task_ReWard_Menu){
					//开启菜单
					
					FoodManager.instance.openFoodState(Quest.datas[taskId].RewardValue);
					FoodManager.instance.updataFreeFoodLevel(Quest.datas[taskId].RewardValue);
					DSound.play("GetRare.ogg");
					RestMapManager.instance.showMenu(Quest.datas[taskId].RewardValue);
				}
				isObtainReward = true;
				DSound.play("Complete.ogg");
				taskState[taskId] = true;
				
				if(Quest.datas[taskId].Type == Task_Once){
					addTaskOnce();
				}
			}
		}
		
		/**
		 * Marks the task finished directly, without finishTask, so no message is posted and
		 * taskState is only set later by obtainsReward.
		 */
		public void AddPro(int value){
			if(!isFinish){
				taskPro += value;
				if(taskPro >= Quest.datas[taskId].GoalValue){
					isFinish = true;
					isObtainReward = false;
				}
			}
		}
		
		/**
		 * Same as AddPro except that taskPro is overwritten. Example: GoalValue 3 and value 4
		 * finishes; a later smaller value is ignored because isFinish is already set.
		 */
		public void setPro(int value){
			if(!isFinish){
				taskPro = value;
				if(taskPro >= Quest.datas[taskId].GoalValue){
					isFinish = true;
					isObtainReward = false;
				}
			}
		}
		
		/**
		 * Listed types are all-or-nothing, 0 or 100. Others show the ratio truncated and clamped
		 * to 0..100; taskPro 3 of GoalValue 4 gives 75.
		 */
		public int getProcent(){
			if(taskType == Task_Type_BuyIdWall ||
					taskType == Task_Type_BuyIdFloor ||
					taskType == Task_Type_UseAdKind ||
					taskType == Task_Type_StudeMenu ||
					taskType == Task_Type_UpdateMenuLv2 ||
					taskType == Task_Type_TrainType ||
					taskType == Task_Type_UpdateStaff|| 
					taskType == Task_Type_UpdataRest||
					taskType == Task_Type_SETMAINMENU){
				int procent = 0;
				if(isFinish){
					procent = 100;
				}
				return procent;
			}
			if(isFinish){
				return 100;
			}
			
			float procent = (float)taskPro / (float)Quest.datas[taskId].GoalValue * 100f;
			
			if(procent < 0){
				return 0;
			}
			
			if(procent > 100){
				procent = 100;
			}
			return (int) procent;
		}
		
		
		/**
		 * Listed types show "1/1" or "0/1"; others show raw progress, such as "3/4".
		 */
		public String getProgress(){
			String pro = "";
			if(taskType == Task_Type_BuyIdWall ||
					taskType == Task_Type_BuyIdFloor ||
					taskType == Task_Type_UseAdKind ||
					taskType == Task_Type_StudeMenu ||
					taskType == Task_Type_UpdateMenuLv2 ||
					taskType == Task_Type_TrainType ||
					taskType == Task_Type_UpdateStaff|| 
					taskType == Task_Type_UpdataRest||
					taskType == Task_Type_SETMAINMENU){
				if(isFinish){
					pro = "1/1";
				}else{
					pro = "0/1";
				}
				return pro;
			}
			pro += taskPro+"/"+ Quest.datas[taskId].GoalValue;
			return pro;
		}
		
		/**
		 * Here Time is added as months. Example: a start parsed as year 2, month 5 gives 29; Time
		 * 3 makes 32, shown as year 2, month 8. Untimed quests show Lan.unitStr[6].
		 */
		public String finishTime(){
			String time = "";
			if(Quest.datas[taskId].Time <= 0){
				time = Lan.unitStr[6];
			}else{
				int[] startTime = RestTimeHandler.getInstance().parseHour(taskStartTime);
				int startMonth = startTime[0] * 12 + startTime[1];
				startMonth += Quest.datas[taskId].Time;
				int year = startMonth / 12;
				int month = startMonth % 12;
				time += year+Lan.unitStr[0]+month+Lan.unitStr[1];
			}
			return time;
		}
		
		/**
		 * Field order must match Task.loadGame: id, start hour, progress, type, finished flag,
		 * reward flag.
		 */
		public void saveGame(DataBase out){
			out.putInt(taskId);
			out.putInt(taskStartTime);
			out.putInt(taskPro);
			out.putByte(taskType);
			out.putBool(isFinish);
			out.putBool(isObtainReward);
		}
		
		/**
		 * The ints are read into locals and applied through setTask; the two flags are set
		 * directly.
		 */
		public void loadGame(DataInputStream in) throws Exception{
			int taskId = in.readInt();
			int tastStartTime = in.readInt();
			int taskPro = in.readInt();
			byte taskType = in.readByte();
			isFinish = in.readBoolean();
			isObtainReward = in.readBoolean();
			
			setTask(taskType,taskId,taskPro,tastStartTime);
		}
	}
	
	
	/**
	 * Layout: task count, each task's record, then the flag count and one boolean per quest.
	 */
	public void saveGame(DataBase out){
		int size = vTask.size();
		out.putInt(size);
		Task task = null;
		for(int i = 0;i < size ;i++){
			task = vTask.get(i);
			task.saveGame(out);
		}
		
		size = taskState.length;
		out.putInt(size);
		for(int i = 0;i < size;i++){
			out.putBool(taskState[i]);
		}
	}
	
	/**
	 * Flags are read into the existing taskState array, so a saved count above Quest.datas.length
	 * throws ArrayIndexOutOfBoundsException, and entries past a smaller count keep their current
	 * values.
	 */
	public void loadGame(DataInputStream in) throws Exception{
		vTask.clear();
		Task task = null;
		int size = in.readInt();
		for(int i = 0;i < size ;i++){
			task = new Task();
			task.loadGame(in);
			vTask.add(task);
		}
		
		size = in.readInt();
		for(int i = 0;i < size;i++){
			taskState[i] = in.readBoolean();
		}
	}
}
